// Stand-in for ServerPlayer, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public PlayerAdvancements m_8960_() { return null; }
}
