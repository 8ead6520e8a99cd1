// Stand-in for ItemStack, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public ItemStack(ItemLike a0) {}
    public boolean m_150930_(Item a0) { return false; }
    public int m_41613_() { return 0; }
    public boolean m_41619_() { return false; }
    public Item m_41720_() { return null; }
    public void m_41774_(int a0) {  }
    public CompoundTag m_41783_() { return null; }
    public CompoundTag m_41784_() { return null; }
}
