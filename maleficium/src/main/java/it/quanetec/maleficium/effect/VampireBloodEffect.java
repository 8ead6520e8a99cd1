/*
 * Defines an effect with no per-tick action: m_6742_ is empty for every entity and amplifier, even
 * though m_6584_ returns true for every duration and amplifier.
 */
package it.quanetec.maleficium.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VampireBloodEffect extends MobEffect {
    public VampireBloodEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
