package it.quanetec.maleficium.effect.vampire;

import it.quanetec.maleficium.subroutine.DesiccationHelper;

import java.util.Collections;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Desiccation process. While it runs the vampire's health stays locked and hidden
 * side effects are applied; they are cleared again when the process ends.
 */
public class VampireDesiccationEffect extends MobEffect {
    public VampireDesiccationEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;

        DesiccationHelper.enforceLockedHealth(entity);
    }

    /**
     * Every 20 ticks (one second), plus the last tick; for example, durations 40, 20 and 1 tick,
     * but 39 does not.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Tick once per second, plus the final tick.
        return duration % 20 == 0 || duration <= 1;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        applySecondaryEffects(entity);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);

        // These two are always removed. Blindness and weakness are removed only
        // when neither desiccated nor incapacitated, because those states keep their own copies.
        entity.m_21195_(MobEffects.f_19597_);
        entity.m_21195_(MobEffects.f_19599_);
        if (!DesiccationHelper.isFullyDesiccated(entity) && !DesiccationHelper.isIncapacitated(entity)) {
            entity.m_21195_(MobEffects.f_19610_);
            entity.m_21195_(MobEffects.f_19613_);
        }

        // Runs after the effects are cleared, so the helper sees the entity's state once the
        // process effects are gone.
        DesiccationHelper.onDesiccationProcessEnded(entity);
    }

    private static void applySecondaryEffects(LivingEntity entity) {
        applyHidden(entity, MobEffects.f_19610_, 0);
        applyHidden(entity, MobEffects.f_19613_, 0);
        // Amplifier 1 means level II of these effects.
        applyHidden(entity, MobEffects.f_19597_, 1);
        applyHidden(entity, MobEffects.f_19599_, 1);
    }

    private static void applyHidden(LivingEntity entity, MobEffect effect, int amplifier) {
        MobEffectInstance existing = entity.m_21124_(effect);
        if (existing != null && existing.m_19564_() == amplifier && existing.m_19557_() == -1 && !existing.m_19572_()) {
            return;
        }
        entity.m_21195_(effect);
        MobEffectInstance instance = new MobEffectInstance(effect, -1, amplifier, false, false, false);
        instance.setCurativeItems(Collections.emptyList());
        entity.m_7292_(instance);
    }
}
