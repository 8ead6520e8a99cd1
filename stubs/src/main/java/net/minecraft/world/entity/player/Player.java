// Stand-in for Player, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    public Inventory m_150109_() { return null; }
    public Abilities m_150110_() { return null; }
    public ItemEntity m_36176_(ItemStack a0, boolean a1) { return null; }
    public void m_36246_(Stat<?> a0) {  }
    public FoodData m_36324_() { return null; }
    public void m_5661_(Component a0, boolean a1) {  }
    public boolean m_7500_() { return false; }
}
