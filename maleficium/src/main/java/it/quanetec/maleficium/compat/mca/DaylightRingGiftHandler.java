package it.quanetec.maleficium.compat.mca;

import forge.net.mca.entity.VillagerEntityMCA;

import it.quanetec.maleficium.item.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Shared MCA villager-gift behavior for {@link DaylightRingMCAItem} and
 * {@link DaylightRingCuriosMCAItem}.
 *
 * <p>Villagers always accept the ring — no personality check. A new ring is stored in their
 * inventory, as long as there is room for it.
 */
public final class DaylightRingGiftHandler {
    private DaylightRingGiftHandler() {}

    /**
     * Returns true only when a ring was actually stored in the villager's inventory; false leaves
     * the gift unhandled.
     */
    public static boolean handle(ServerPlayer player, VillagerEntityMCA villager) {
        ItemStack held = player.m_21205_();
        // Guards against the hook firing while the main hand holds something other than the
        // daylight ring.
        if (!held.m_150930_(ModItems.DAYLIGHT_RING.get())) {
            return false;
        }

        SimpleContainer inventory = villager.m_35311_();
        // A fresh count-one stack is inserted rather than the held stack, so the player's stack is
        // not shared with the villager's inventory.
        ItemStack toInsert = new ItemStack(ModItems.DAYLIGHT_RING.get());
        // Checked before inserting so a full inventory yields a chat message and false instead of
        // a partial or lost add.
        if (!inventory.m_19183_(toInsert)) {
            villager.sendChatMessage(player, "villager.inventory.full");
            return false;
        }
        inventory.m_19173_(toInsert);
        // Entity event 16 is broadcast to clients for the villager's reaction.
        villager.m_9236_().m_7605_(villager, (byte) 16);
        villager.sendChatMessage(Component.m_237113_("This ring will shield me from the sun. Thank you."), player);
        return true;
    }
}
