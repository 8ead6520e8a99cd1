// Stand-in for Inventory, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public boolean m_36054_(ItemStack a0) { return false; }
    public int m_6643_() { return 0; }
    public ItemStack m_8020_(int a0) { return null; }
}
