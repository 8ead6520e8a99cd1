/*
 * Imposes a milder set of debuffs and, when it ends, escalates to Desiccated unless the entity is
 * a vampire player whose m_36324_().m_38702_() is at least 1. m_6385_ replaces any f_19610_,
 * f_19613_, f_19597_ and f_19599_ instances with hidden, duration -1 ones that no item cures,
 * while m_6742_ does nothing. m_6386_ strips all four effects before deciding whether to escalate.
 */
package it.quanetec.maleficium.effect;

import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.Collections;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

public class VampireDesiccationEffect extends MobEffect {
    public VampireDesiccationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);

        // Each of the four effects is removed before it is added again, so the fresh instance's
        // amplifier and -1 duration win over any existing one.
        entity.m_21195_(MobEffects.f_19610_);
        MobEffectInstance blindnessEffect = new MobEffectInstance(MobEffects.f_19610_, -1, 0, false, false, false);
        blindnessEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(blindnessEffect);

        entity.m_21195_(MobEffects.f_19613_);
        MobEffectInstance weaknessEffect = new MobEffectInstance(MobEffects.f_19613_, -1, 0, false, false, false);
        weaknessEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(weaknessEffect);

        entity.m_21195_(MobEffects.f_19597_);
        // f_19597_ and f_19599_ use amplifier 1, one step above the 0 used for f_19610_ and
        // f_19613_.
        MobEffectInstance movementSlowdownEffect = new MobEffectInstance(MobEffects.f_19597_, -1, 1, false, false, false);
        movementSlowdownEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(movementSlowdownEffect);

        entity.m_21195_(MobEffects.f_19599_);
        MobEffectInstance digSlowdownEffect = new MobEffectInstance(MobEffects.f_19599_, -1, 1, false, false, false);
        digSlowdownEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(digSlowdownEffect);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        // The four effects are removed whether or not m_6385_ added them.
        entity.m_21195_(MobEffects.f_19610_);
        entity.m_21195_(MobEffects.f_19613_);
        entity.m_21195_(MobEffects.f_19597_);
        entity.m_21195_(MobEffects.f_19599_);
        // Only a Player can skip escalation. Any other LivingEntity, and any player whose species
        // isn't "vampire" or whose m_38702_ reading is below 1, falls through and gets Desiccated.
        if (entity instanceof Player player) {
            if ("vampire".equals(VariableManager.getSpecies(player)) && player.m_36324_().m_38702_() >= 1)
                return;
        }
        // Unlike the hidden debuffs, the last flag is true here, so the Desiccated icon is shown.
        MobEffectInstance desiccatedEffect = new MobEffectInstance(ModEffects.VAMPIRE_DESICCATED_EFFECT.get(), -1, 0, false, false, true);
        desiccatedEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(desiccatedEffect);
    }
}
