/*
 * Curios-compatible ring item, rare, built with m_41487_(1), that implements SpecialCaseGift by
 * passing MCA villager gifts straight to DaylightRingGiftHandler, sharing that logic with
 * DaylightRingMCAItem.
 */
package it.quanetec.maleficium.compat.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.item.SpecialCaseGift;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios-presentation twin with village gift support.
 */
public class DaylightRingCuriosMCAItem extends Item implements ICurioItem, SpecialCaseGift {
    public DaylightRingCuriosMCAItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public boolean handle(ServerPlayer player, VillagerEntityMCA villager) {
        // The handler's result is returned unchanged, so both ring items accept or refuse gifts
        // identically.
        return DaylightRingGiftHandler.handle(player, villager);
    }
}
