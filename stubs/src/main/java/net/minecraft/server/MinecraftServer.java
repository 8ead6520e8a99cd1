// Stand-in for MinecraftServer, so the mod builds and runs here; not the real class.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public abstract class MinecraftServer {
    public ServerLevel m_129783_() { return null; }
    public Iterable<ServerLevel> m_129785_() { return null; }
    public ServerAdvancementManager m_129889_() { return null; }
    public PlayerList m_6846_() { return null; }
}
