/*
 * Deals 99999 damage of the maleficium:transition_death damage type. On each tick, m_6742_ reads
 * the entity's own instance of this effect and strikes when its m_19557_() reads exactly 1.
 */
package it.quanetec.maleficium.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class VampiricTransitionEffect extends MobEffect {
    public VampiricTransitionEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The null check comes before the second m_21124_ lookup, so m_19557_ is only read on an
        // instance the entity holds.
        if (entity.m_21124_(this) != null && entity.m_21124_(this).m_19557_() == 1) {
            LevelAccessor world = entity.m_9236_();
            // The DamageSource is built from the registry entry keyed maleficium:transition_death,
            // taken from the level's registry access.
            entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("maleficium:transition_death")))), 99999);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
