// Stand-in for Minecraft's SimpleContainer, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /**
     * Never marks the container changed or tells listeners, unlike Minecraft, whose addItem calls
     * setChanged when items move.
     */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (ItemStack slot : items) {
            if (rest.m_41619_()) break;
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, rest)) {
                int moved = Math.min(rest.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(moved);
                rest.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public boolean m_19183_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (slot.m_41619_() || ItemStack.m_150942_(slot, stack) && slot.m_41613_() < slot.m_41741_()) return true;
        }
        return false;
    }
}
