/*
 * Keeps a vampire player at BROKEN_NECK_HEALTH and frozen in place while the effect lasts. When
 * the effect is added, the superclass applies the speed modifier, health is pinned at once, and
 * two hidden side effects with no end are stacked on. While it is active, each run pins health
 * again, zeroes the m_6103_ value and clamps velocity through DesiccationHelper. When it is
 * removed, those two side effects are stripped.
 */
package it.quanetec.maleficium.effect.vampire;

import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.Collections;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * "Broken Neck" effect. Keeps a vampire pinned at a single heart, frozen in place
 * and blind while it lasts.
 */
public class VampireBrokenNeckEffect extends MobEffect {
    /** Health a vampire is held at while the neck is broken. */
    public static final float BROKEN_NECK_HEALTH = 1.0F;
    /** Speed modifier that multiplies movement speed by zero, freezing the entity in place. */
    private static final UUID BROKEN_NECK_SPEED_UUID = UUID.fromString("b4d9f3a2-5c6e-7f80-91a2-b3c4d5e6f708");

    public VampireBrokenNeckEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        // MULTIPLY_TOTAL with -1.0 scales the attribute by 1 + (-1.0) = 0, so a base of 0.1 ends
        // at 0.
        m_19472_(Attributes.f_22279_, BROKEN_NECK_SPEED_UUID.toString(), -1.0,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only ServerPlayer entities are handled; any other entity keeps the effect untouched.
        if (!(entity instanceof ServerPlayer player)) return;
        if (!SpeciesCheck.isAnyVampire(player)) {
            // Players who aren't vampires lose the effect entirely.
            player.m_21195_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get());
            return;
        }
        // Health is written only when it has drifted from 1.0, so no set happens on runs where it
        // already matches.
        if (player.m_21223_() != BROKEN_NECK_HEALTH) {
            player.m_21153_(BROKEN_NECK_HEALTH);
        }
        if (player.m_6103_() != 0F) {
            player.m_7911_(0F);
        }
        DesiccationHelper.clampIncapacitatedVelocity(player);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for every duration, unlike the once-per-second gate in the desiccation
        // process.
        return true;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        entity.m_21195_(MobEffects.f_19610_);
        // Both are removed unconditionally, even if another state applied its own copy.
        entity.m_21195_(MobEffects.f_19613_);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // Non-vampires still receive the hidden effects below; only the health and value reset is
        // skipped.
        if (entity instanceof ServerPlayer player && SpeciesCheck.isAnyVampire(player)) {
            player.m_21153_(BROKEN_NECK_HEALTH);
            player.m_7911_(0F);
        }
        // Infinite, hidden side effects that milk can't cure.
        applyHidden(entity, MobEffects.f_19610_, 0);
        // Amplifier 255 here, against 0 for the first effect.
        applyHidden(entity, MobEffects.f_19613_, 255);
    }

    private static void applyHidden(LivingEntity entity, MobEffect effect, int amplifier) {
        // Any existing instance is cleared first, so the new one is added fresh whatever its
        // previous amplifier or duration.
        entity.m_21195_(effect);
        MobEffectInstance instance = new MobEffectInstance(effect, -1, amplifier, false, false, false);
        // With an empty curative list, no item cures it.
        instance.setCurativeItems(Collections.emptyList());
        entity.m_7292_(instance);
    }
}
