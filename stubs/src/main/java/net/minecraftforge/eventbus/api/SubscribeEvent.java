// Stand-in for SubscribeEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

public @interface SubscribeEvent {
    EventPriority priority();
}
