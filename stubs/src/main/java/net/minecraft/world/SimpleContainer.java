// Stand-in for SimpleContainer, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    public ItemStack m_19173_(ItemStack a0) { return null; }
    public boolean m_19183_(ItemStack a0) { return false; }
}
