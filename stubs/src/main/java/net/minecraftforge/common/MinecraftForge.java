// Stand-in for MinecraftForge, so the mod builds and runs here; not the real class.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS;
}
