/*
 * Works out which spells the sending player has unlocked and sends the ids back in an
 * UnlockedSpellsS2CPacket. Each row from SpellUtils.getSpells gives the spell id in entry 0 and an
 * advancement id in entry 4. A blank advancement id unlocks the spell at once. Otherwise the spell
 * counts only if the server finds that advancement and the player's progress on it reports m_8193_
 * true.
 */
package it.quanetec.maleficium.network.packet.spell;

import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server: requests the list of spells that are currently unlocked for the sender.
 */
public class RequestUnlockedSpellsC2SPacket {
    public RequestUnlockedSpellsC2SPacket() {}

    /**
     * Nothing is read, which matches the empty toBytes.
     */
    public RequestUnlockedSpellsC2SPacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {
        // no payload
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            List<String> unlocked = new ArrayList<>();
            String[][] spells = SpellUtils.getSpells();
            for (String[] entry : spells) {
                // Rows with fewer than five entries have no advancement entry and are skipped, so
                // those spells never appear in the reply.
                if (entry.length < 5) continue;
                String id = entry[0];
                String advancementId = entry[4];

                if (advancementId == null || advancementId.isBlank()) {
                    // Empty advancement means spell is unlocked by default.
                    unlocked.add(id);
                    continue;
                }

                // An id with a colon is parsed as given; one without gets the maleficium
                // namespace, so "first_blood" becomes maleficium:first_blood.
                ResourceLocation advancementLocation =
                        advancementId.contains(":")
                                ? ResourceLocation.m_135820_(advancementId)
                                : new ResourceLocation("maleficium",
                                        advancementId);
                if (advancementLocation != null && player.m_20194_() != null) {
                    Advancement advancement =
                            player.m_20194_().m_129889_().m_136041_(advancementLocation);
                    // If the server does not know the advancement id, the spell stays locked and
                    // nothing fails.
                    if (advancement != null
                            && player.m_8960_().m_135996_(advancement).m_8193_()) {
                        unlocked.add(id);
                    }
                }
            }

            // The reply holds the complete list, which can be empty, built fresh on each request.
            ModMessages.sendToClient(new UnlockedSpellsS2CPacket(unlocked), player);
        });
        context.setPacketHandled(true);
    }
}
