// Stand-in for Minecraft's ItemPredicate, so the mod builds and runs here; not the real class.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps only a set of items, while Minecraft's ItemPredicate also matches count, durability,
 * enchantments, tag and NBT.
 */
public class ItemPredicate {
    private final Set<Item> items;

    public ItemPredicate(Set<Item> items) { this.items = items; }

    public Set<Item> items() { return items; }

    public static class Builder {
        private final Set<Item> items = new LinkedHashSet<>();

        public static ItemPredicate.Builder m_45068_() { return new ItemPredicate.Builder(); }

        public ItemPredicate.Builder m_151445_(ItemLike... itemLikes) {
            for (ItemLike itemLike : itemLikes) items.add(itemLike.m_5456_());
            return this;
        }

        public ItemPredicate m_45077_() { return new ItemPredicate(Set.copyOf(items)); }
    }
}
