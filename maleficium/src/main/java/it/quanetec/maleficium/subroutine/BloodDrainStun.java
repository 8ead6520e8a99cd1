/*
 * Puts a living entity into a timed freeze on the server and holds it there through event handlers
 * until a stored end time passes. apply adds three effects, resets motion, and records the end
 * tick and flags in the entity's persistent data. onLivingTick enforces the freeze every tick and
 * calls clearStun once the end tick is reached, which restores a Mob's earlier m_21557_ value.
 * isStunned reads the same tags, and the jump, attack and hurt handlers use it.
 */
package it.quanetec.maleficium.subroutine;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks short-duration "frozen" (stun) windows from Blood Drain.
 * Target is immobilized (including mobs) and prevented from attacking/jumping.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public final class BloodDrainStun {
    /**
     * The absolute game time at which the stun ends; onLivingTick only acts on entities that have
     * this tag.
     */
    private static final String TAG_UNTIL = "MaleficiumBloodDrainFreezeUntil";
    /**
     * The Mob's m_21525_ value from before its first stun, which clearStun restores.
     */
    private static final String TAG_WAS_NO_AI = "MaleficiumBloodDrainWasNoAi";
    private static final String TAG_ACTIVE = "MaleficiumBloodDrainStun";

    /** Default stun/freeze duration in ticks. */
    public static final int DEFAULT_STUN_TICKS = 15;

    private BloodDrainStun() {}

    public static void apply(LivingEntity target) {
        apply(target, DEFAULT_STUN_TICKS);
    }

    public static void apply(LivingEntity target, int ticks) {
        // Returns when the target's level has f_46443_ true, so state is written on one side only.
        // A duration of zero or less does nothing.
        if (target == null || target.m_9236_().f_46443_) return;
        if (ticks <= 0) return;

        // Each effect uses amplifier 255 with all three flags false and lasts exactly ticks.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ticks, 255, false, false, false));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ticks, 255, false, false, false));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, ticks, 255, false, false, false));

        target.m_20256_(Vec3.f_82478_);
        target.f_19812_ = true;
        CompoundTag persistent = target.getPersistentData();
        // An existing stun is never shortened. Example: a 15-tick stun applied at time 100 gives
        // 115, but if 120 is already stored, max keeps 120.
        long until = target.m_9236_().m_46467_() + ticks;
        if (persistent.m_128441_(TAG_UNTIL)) {
            until = Math.max(until, persistent.m_128454_(TAG_UNTIL));
        }
        persistent.m_128356_(TAG_UNTIL, until);
        persistent.m_128379_(TAG_ACTIVE, true);

        if (target instanceof Mob mob) {
            // The original value is saved only when absent. Otherwise a second apply would record
            // the true that the first apply set, and clearStun could not restore the original.
            if (!persistent.m_128441_(TAG_WAS_NO_AI)) {
                persistent.m_128379_(TAG_WAS_NO_AI, mob.m_21525_());
            }
            mob.m_21557_(true);
            mob.m_6710_(null);
            mob.m_21561_(false);
            if (mob.m_21573_() != null) {
                mob.m_21573_().m_26573_();
            }
        }
    }

    /**
     * An entity is stunned while game time is strictly below the stored end, the same point at
     * which onLivingTick clears it. With an end of 120, time 119 is stunned and time 120 is not.
     */
    public static boolean isStunned(LivingEntity entity) {
        if (entity == null) return false;
        CompoundTag persistent = entity.getPersistentData();
        // With neither tag present there is no end time to compare, so the result is false.
        if (!persistent.m_128471_(TAG_ACTIVE) && !persistent.m_128441_(TAG_UNTIL)) return false;
        return entity.m_9236_().m_46467_() < persistent.m_128454_(TAG_UNTIL);
    }

    /**
     * Removes all three tags, so isStunned then returns false and the next apply starts from
     * nothing.
     */
    private static void clearStun(LivingEntity entity) {
        CompoundTag persistent = entity.getPersistentData();
        if (entity instanceof Mob mob && persistent.m_128441_(TAG_WAS_NO_AI)) {
            mob.m_21557_(persistent.m_128471_(TAG_WAS_NO_AI));
        }
        persistent.m_128473_(TAG_UNTIL);
        persistent.m_128473_(TAG_WAS_NO_AI);
        persistent.m_128473_(TAG_ACTIVE);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        CompoundTag persistent = entity.getPersistentData();
        // Entities that were never stunned leave here after a single tag lookup.
        if (!persistent.m_128441_(TAG_UNTIL)) return;

        long until = persistent.m_128454_(TAG_UNTIL);
        if (entity.m_9236_().m_46467_() >= until) {
            clearStun(entity);
            return;
        }

        Vec3 vel = entity.m_20184_();
        // A positive f_82480_ is capped at zero and a negative one is kept. The velocity is only
        // rewritten when f_82479_ or f_82481_ is nonzero or f_82480_ was positive.
        double newY = Math.min(0.0, vel.f_82480_);
        if (vel.f_82479_ != 0.0 || vel.f_82481_ != 0.0 || vel.f_82480_ != newY) {
            entity.m_20334_(0.0, newY, 0.0);
        }

        if (entity instanceof Mob mob) {
            // These values are set again every tick, not only in apply, so any change to them
            // during the window is undone on the next tick.
            if (!mob.m_21525_()) {
                mob.m_21557_(true);
            }
            if (mob.m_5448_() != null) {
                mob.m_6710_(null);
            }
            if (mob.m_21573_() != null && !mob.m_21573_().m_26571_()) {
                mob.m_21573_().m_26573_();
            }
        }
    }

    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        if (!isStunned(entity)) return;
        // After a jump by a stunned entity, f_82479_ and f_82481_ are kept and only the middle
        // component is set to zero.
        entity.m_20334_(entity.m_20184_().f_82479_, 0.0, entity.m_20184_().f_82481_);
    }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        // This checks the damage source's m_7639_ entity, not the victim. A stunned entity can
        // still be hit, but events caused by it are cancelled.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        if (isStunned(attacker)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        // The same check runs again on LivingHurtEvent, so the cancel also applies at that stage.
        if (isStunned(attacker)) {
            event.setCanceled(true);
        }
    }
}
