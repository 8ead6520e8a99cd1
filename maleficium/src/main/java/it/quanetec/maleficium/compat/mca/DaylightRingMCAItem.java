package it.quanetec.maleficium.compat.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.item.SpecialCaseGift;

import it.quanetec.maleficium.item.custom.DaylightRingItem;

import net.minecraft.server.level.ServerPlayer;

/**
 * MCA-categorized variant of {@link DaylightRingItem}.
 *
 * <p>Implements {@link SpecialCaseGift} so that villagers handle this item through
 * {@link DaylightRingGiftHandler} when it is given to them.
 */
public class DaylightRingMCAItem extends DaylightRingItem implements SpecialCaseGift {

    /**
     * Delegates to the shared handler so this and the Curios variant keep the same gift rules.
     */
    @Override
    public boolean handle(ServerPlayer player, VillagerEntityMCA villager) {
        return DaylightRingGiftHandler.handle(player, villager);
    }
}
