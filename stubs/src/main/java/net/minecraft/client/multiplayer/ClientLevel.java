// Stand-in for Minecraft's ClientLevel, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    public LocalPlayer localPlayer;

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.m_46472_(), true);
        this.serverLevel = serverLevel;
    }

    @Override
    public Entity m_6815_(int id) {
        if (localPlayer != null && localPlayer.m_19879_() == id) return localPlayer;
        // Falls back to the server level's entities, while Minecraft's client level looks up only
        // the entities it has received.
        return serverLevel.m_6815_(id);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return serverLevel.m_8055_(pos); }

    @Override
    public long m_46467_() { return serverLevel.m_46467_(); }

    @Override
    public long m_46468_() { return serverLevel.m_46468_(); }
}
