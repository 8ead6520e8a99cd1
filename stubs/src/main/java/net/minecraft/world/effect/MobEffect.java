// Stand-in for MobEffect, so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    public MobEffect(MobEffectCategory a0, int a1) {}
    public MobEffect m_19472_(Attribute a0, String a1, double a2, AttributeModifier.Operation a3) { return this; }
    public void m_6385_(LivingEntity a0, AttributeMap a1, int a2) {  }
    public void m_6386_(LivingEntity a0, AttributeMap a1, int a2) {  }
    public boolean m_6584_(int a0, int a1) { return false; }
    public void m_6742_(LivingEntity a0, int a1) {  }
}
