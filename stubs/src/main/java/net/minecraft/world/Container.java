// Stand-in for Minecraft's Container, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.Set;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default boolean m_18949_(Set<Item> items) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (items.contains(stack.m_41720_()) && stack.m_41613_() > 0) return true;
        }
        return false;
    }
}
