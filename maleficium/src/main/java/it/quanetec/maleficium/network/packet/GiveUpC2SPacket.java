/*
 * An empty client-to-server message. On the server thread, its handler passes the sending player
 * to VampireRequests.handleGiveUpRequest, which decides whether anything happens.
 */
package it.quanetec.maleficium.network.packet;

import it.quanetec.maleficium.network.serverhandler.VampireRequests;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server: a desiccated vampire gives up and dies.
 */
public class GiveUpC2SPacket {
    public GiveUpC2SPacket() {}

    public GiveUpC2SPacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {
        // no payload
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work is queued onto the main thread instead of running in the network handler. A
        // null sender ends it without effect.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            VampireRequests.handleGiveUpRequest(player);
        });
        context.setPacketHandled(true);
    }
}
