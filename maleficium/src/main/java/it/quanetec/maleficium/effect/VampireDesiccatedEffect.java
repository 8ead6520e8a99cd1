/*
 * Holds an entity in a severe state until a vampire player is released from it. When applied,
 * m_6385_ drops any Desiccation instance and imposes hidden f_19610_ and f_19613_ at amplifier
 * 255. On each tick, m_6742_ tells a server player how to get out, and removes this effect once
 * the player qualifies. m_6386_ lifts both imposed effects.
 */
package it.quanetec.maleficium.effect;

import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.Collections;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class VampireDesiccatedEffect extends MobEffect {
    public VampireDesiccatedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only a ServerPlayer gets the message and can be released; m_6742_ leaves any other
        // entity's effect unchanged.
        if (entity instanceof ServerPlayer player) {
            // A keybind component names the key as the player's own client has it bound; the true
            // flag sends it to the action bar.
            player.m_5661_(Component.m_237113_("§4You are desiccated. Get a player to feed you blood or press '").m_7220_(Component.m_237117_("key.maleficium.give_up"))
                .m_130946_("' to kill yourself."), true);
            // This is the same exit test as in Desiccation's m_6386_: the species must be exactly
            // "vampire" and m_36324_().m_38702_() must be at least 1. A null species fails equals
            // without throwing.
            if ("vampire".equals(VariableManager.getSpecies(player)) && player.m_36324_().m_38702_() >= 1) {
                player.m_21195_(ModEffects.VAMPIRE_DESICCATED_EFFECT.get());
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if (entity.m_21124_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get()) != null)
            entity.m_21195_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get());
        // The old f_19610_ instance is removed first, so the new one (duration -1, amplifier 255,
        // all three flags false) replaces it instead of being merged by m_7292_ with an existing
        // instance.
        entity.m_21195_(MobEffects.f_19610_);
        MobEffectInstance blindnessEffect = new MobEffectInstance(MobEffects.f_19610_, -1, 255, false, false, false);
        // An empty curative-item list means no curative item clears this instance.
        blindnessEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(blindnessEffect);

        entity.m_21195_(MobEffects.f_19613_);
        MobEffectInstance weaknessEffect = new MobEffectInstance(MobEffects.f_19613_, -1, 255, false, false, false);
        weaknessEffect.setCurativeItems(Collections.emptyList());
        entity.m_7292_(weaknessEffect);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        // Both effect types are removed whether or not m_6385_ added them, so an instance from any
        // other source is lost too.
        entity.m_21195_(MobEffects.f_19610_);
        entity.m_21195_(MobEffects.f_19613_);
    }
}
