// Stand-in for Item, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Item.Properties a0) {}
    public ItemStack m_5922_(ItemStack a0, Level a1, LivingEntity a2) { return null; }
    public UseAnim m_6164_(ItemStack a0) { return null; }
    public InteractionResultHolder<ItemStack> m_7203_(Level a0, Player a1, InteractionHand a2) { return null; }
    public void m_7373_(ItemStack a0, Level a1, List<Component> a2, TooltipFlag a3) {  }
    public boolean m_7579_(ItemStack a0, LivingEntity a1, LivingEntity a2) { return false; }
    public int m_8105_(ItemStack a0) { return 0; }
    public static class Properties {
        public Properties() {}
        public Item.Properties m_41487_(int a0) { return null; }
        public Item.Properties m_41497_(Rarity a0) { return null; }
        public Item.Properties m_41503_(int a0) { return null; }
    }
}
