// Stand-in for Minecraft's ClientPacketListener, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;
    private ClientAdvancements advancements;

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public ClientAdvancements m_105145_() {
        if (advancements == null) advancements = new ClientAdvancements(serverPlayer);
        return advancements;
    }

    /**
     * Runs the chat handling in place by posting ServerChatEvent and broadcasting the line, while
     * Minecraft only sends a chat packet to the server.
     */
    public void m_246175_(String message) {
        ServerChatEvent event = new ServerChatEvent(serverPlayer, message, Component.m_237113_(message));
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        Component line = Component.m_237113_("<" + serverPlayer.m_7755_().getString() + "> " + event.getMessage().getString());
        for (ServerPlayer player : serverPlayer.m_20194_().m_6846_().m_11314_()) player.m_5661_(line, false);
    }
}
