/*
 * Sends a compulsion request from client to server: an ability name, one required target UUID and
 * one optional one. On the server, VampireRequests.handleCompulsionRequest acts on it for the
 * sending player. The optional target is sent after a boolean flag, so the decoder knows whether
 * to read it.
 */
package it.quanetec.maleficium.network.packet;

import it.quanetec.maleficium.network.serverhandler.VampireRequests;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CompulsionC2SPacket {
    private final String ability;
    private final UUID primaryTarget;
    private final UUID secondaryTarget;

    public CompulsionC2SPacket(String ability, UUID primaryTarget, UUID secondaryTarget) {
        this.ability = ability;
        this.primaryTarget = primaryTarget;
        this.secondaryTarget = secondaryTarget;
    }

    public CompulsionC2SPacket(FriendlyByteBuf buf) {
        // The limit of 32 matches the one passed in toBytes; both sides must keep it the same.
        this.ability = buf.m_130136_(32);
        this.primaryTarget = buf.m_130259_();
        // A false flag means no UUID follows, so the second target becomes null and nothing more
        // is read.
        boolean hasSecondary = buf.readBoolean();
        if (hasSecondary) {
            this.secondaryTarget = buf.m_130259_();
        } else {
            this.secondaryTarget = null;
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130072_(ability, 32);
        buf.m_130077_(primaryTarget);
        // The flag goes first and the UUID only when present, so a null second target costs a
        // single boolean.
        buf.writeBoolean(secondaryTarget != null);
        if (secondaryTarget != null) {
            buf.m_130077_(secondaryTarget);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player the request is dropped before it reaches VampireRequests.
            if (player == null) return;

            VampireRequests.handleCompulsionRequest(player, ability, primaryTarget, secondaryTarget);
        });
        context.setPacketHandled(true);
    }
}
