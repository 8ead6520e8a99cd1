// Stand-in for LivingEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
    public boolean dead;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public void m_21008_(InteractionHand a0, ItemStack a1) {  }
    public boolean m_21023_(MobEffect a0) { return false; }
    public AttributeInstance m_21051_(Attribute a0) { return null; }
    public ItemStack m_21120_(InteractionHand a0) { return null; }
    public MobEffectInstance m_21124_(MobEffect a0) { return null; }
    public void m_21153_(float a0) {  }
    public boolean m_21195_(MobEffect a0) { return false; }
    public AttributeMap m_21204_() { return null; }
    public ItemStack m_21205_() { return null; }
    public ItemStack m_21206_() { return null; }
    public float m_21223_() { return 0; }
    public CombatTracker m_21231_() { return null; }
    public float m_21233_() { return 0; }
    public Optional<BlockPos> m_21257_() { return null; }
    public void m_21335_(Entity a0) {  }
    public boolean m_5803_() { return false; }
    public boolean m_6084_() { return false; }
    public float m_6103_() { return 0; }
    public Brain<?> m_6274_() { return null; }
    public MobType m_6336_() { return null; }
    public void m_6598_(Player a0) {  }
    public void m_6672_(InteractionHand a0) {  }
    public void m_6674_(InteractionHand a0) {  }
    public void m_6703_(LivingEntity a0) {  }
    public boolean m_7292_(MobEffectInstance a0) { return false; }
    public boolean m_7327_(Entity a0) { return false; }
    public void m_7911_(float a0) {  }
}
