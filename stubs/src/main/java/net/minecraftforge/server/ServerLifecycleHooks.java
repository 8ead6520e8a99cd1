// Stand-in for ServerLifecycleHooks, so the mod builds and runs here; not the real class.
package net.minecraftforge.server;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer getCurrentServer() { return null; }
}
