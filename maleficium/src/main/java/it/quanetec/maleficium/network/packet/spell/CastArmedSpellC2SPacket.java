/*
 * An empty client-to-server message sent on a main-hand air click. The server then tries Incendia
 * and then Immobilus for the sender.
 */
package it.quanetec.maleficium.network.packet.spell;

import it.quanetec.maleficium.subroutine.magic.spell.generic.Immobilus;
import it.quanetec.maleficium.subroutine.magic.spell.generic.Incendia;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server: the player right-clicked the air with an empty hand; an armed spell fires.
 */
public class CastArmedSpellC2SPacket {
    public CastArmedSpellC2SPacket() {}

    public CastArmedSpellC2SPacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            // Both are called for every packet, Incendia first. Neither result is checked, so
            // nothing here chooses between the two spells.
            Incendia.performCast(player);
            Immobilus.performCast(player);
        });
        context.setPacketHandled(true);
    }
}
