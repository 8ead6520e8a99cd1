package it.quanetec.maleficium.effect.vampire;

import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.Collections;
import java.util.UUID;

import net.minecraft.network.chat.Component;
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
 * Desiccated state. While active the vampire's health stays locked and it is frozen
 * in place; gaining any food level recovers it.
 */
public class VampireDesiccatedEffect extends MobEffect {
    /** Interval for the periodic action-bar reminder about the effect. */
    private static final int MESSAGE_INTERVAL_TICKS = 100;
    /** Speed modifier that multiplies movement speed by zero, freezing the entity in place. */
    private static final UUID DESICCATED_SPEED_UUID = UUID.fromString("a3c8e2f1-4b5d-6e7f-8091-a2b3c4d5e6f7");

    public VampireDesiccatedEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        m_19472_(Attributes.f_22279_, DESICCATED_SPEED_UUID.toString(), -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Client-side ticks return early so health and recovery are decided only on the server.
        if (entity.m_9236_().f_46443_) return;

        if (entity instanceof ServerPlayer player) {
            if (!SpeciesCheck.isAnyVampire(player)) {
                // A non-vampire removes this effect from itself and skips the lock and the
                // recovery check.
                player.m_21195_(this);
                return;
            }
            DesiccationHelper.enforceLockedHealth(player);
            DesiccationHelper.clampIncapacitatedVelocity(player);

            // Uses the player's tick count, so the action-bar reminder appears every 100 ticks
            // (five seconds) instead of every tick.
            if (player.f_19797_ % MESSAGE_INTERVAL_TICKS == 0) {
                player.m_5661_(
                        Component.m_237113_("§4You are desiccated. Drink blood from a nearby creature, get a player to feed you, or press the 'Give Up' keybind."),
                        true
                );
            }

            // Any food level gained means the vampire has fed, so it recovers.
            if (player.m_36324_().m_38702_() >= 1) {
                DesiccationHelper.recover(player, player.m_36324_().m_38702_());
            }
            return;
        }
    }

    /**
     * Ticks every tick so the health lock and the check for feeding are never delayed.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);

        // Entering the desiccated state ends any desiccation process that is still running, so the
        // two never run at once.
        if (DesiccationHelper.isDesiccating(entity)) {
            DesiccationHelper.removeDesiccationProcess(entity);
        }

        // The weakness amplifier here is 255, while the desiccation process uses 0.
        applyHidden(entity, MobEffects.f_19610_, 0);
        applyHidden(entity, MobEffects.f_19613_, 255);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        entity.m_21195_(MobEffects.f_19610_);
        entity.m_21195_(MobEffects.f_19613_);
    }

    /** Apply (or re-apply) a hidden infinite effect whose curative-item list is empty so milk doesn't remove it. */
    private static void applyHidden(LivingEntity entity, MobEffect effect, int amplifier) {
        // Skips the reapply when an infinite instance with the same amplifier and no ambient flag
        // is already present, so repeat applications do not reset it.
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
