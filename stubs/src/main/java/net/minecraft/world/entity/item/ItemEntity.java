// Stand-in for ItemEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public ItemEntity(Level a0, double a1, double a2, double a3, ItemStack a4) {}
    public ItemStack m_32055_() { return null; }
}
