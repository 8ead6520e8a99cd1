// Stand-in for Minecraft's LocalPlayer, so the mod builds and runs here; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public final Minecraft f_108619_;
    public final ClientPacketListener f_108617_;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.m_7755_().getString());
        this.f_108619_ = minecraft;
        this.serverPlayer = serverPlayer;
        this.f_108617_ = new ClientPacketListener(serverPlayer);
        m_20234_(serverPlayer.m_19879_());
        m_20084_(serverPlayer.m_20148_());
        mirrorServer();
    }

    public void mirrorServer() {
        m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
        m_21153_(serverPlayer.m_21223_());
        f_108617_.m_105145_().update();
    }

    public ServerPlayer serverPlayer() { return serverPlayer; }

    /**
     * Shares the server player's inventory, while Minecraft's LocalPlayer keeps its own inventory
     * synced from the server.
     */
    @Override
    public Inventory m_150109_() { return serverPlayer.m_150109_(); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { serverPlayer.m_5661_(message, actionBar); }
}
