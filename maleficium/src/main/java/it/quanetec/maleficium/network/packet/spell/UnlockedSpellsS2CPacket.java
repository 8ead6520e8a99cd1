/*
 * Sends a list of spell ids as an int count followed by that many strings. The client then hands
 * the decoded list to SpellUnlocksCache.
 */
package it.quanetec.maleficium.network.packet.spell;

import it.quanetec.maleficium.network.SpellUnlocksCache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client: the spells unlocked for the player, answering RequestUnlockedSpellsC2SPacket.
 */
public class UnlockedSpellsS2CPacket {
    private final List<String> unlocked;

    public UnlockedSpellsS2CPacket(List<String> unlocked) {
        this.unlocked = unlocked;
    }

    public UnlockedSpellsS2CPacket(FriendlyByteBuf buf) {
        // The count is read first and drives the loop. Example: three ids travel as a four-byte
        // count and then three strings, so encoding and decoding must keep this order.
        int size = buf.readInt();
        this.unlocked = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            unlocked.add(buf.m_130277_());
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(unlocked.size());
        for (String id : unlocked) {
            buf.m_130070_(id);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The cache update is queued onto the main thread rather than run in the network handler.
        context.enqueueWork(() -> SpellUnlocksCache.setUnlocked(unlocked));
        context.setPacketHandled(true);
    }
}
