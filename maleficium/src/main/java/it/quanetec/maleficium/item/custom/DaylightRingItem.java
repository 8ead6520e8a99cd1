package it.quanetec.maleficium.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

// Worn or carried, it keeps a vampire from burning in the sun (VampireBurnEvent).
public class DaylightRingItem extends Item {
    public DaylightRingItem() {
        // No methods are overridden, so using or hitting with the ring behaves like a plain item.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }
}
