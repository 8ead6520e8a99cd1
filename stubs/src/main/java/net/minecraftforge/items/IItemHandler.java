// Stand-in for IItemHandler, so the mod builds and runs here; not the real class.
package net.minecraftforge.items;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    default int getSlots() { return 0; }
    default ItemStack getStackInSlot(int a0) { return null; }
}
