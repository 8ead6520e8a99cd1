// Stand-in for PlayerList, so the mod builds and runs here; not the real class.
package net.minecraft.server.players;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;

public abstract class PlayerList {
    public ServerPlayer m_11259_(UUID a0) { return null; }
}
