/*
 * A mob goal that makes the mob path toward and strike a victim while a compulsion is active. A
 * compulsion is active while the mob's persistent data holds an end time and a victim UUID under
 * CompulsionManager's keys. Each decision re-reads those tags through isCompulsionActive and
 * resolveVictim, so clearing them elsewhere ends the behaviour. m_8036_ finds the victim and
 * builds a path, m_8056_ starts it and sets the target, m_8037_ repaths and attacks on timers, and
 * m_8041_ stops navigation.
 */
package it.quanetec.maleficium.subroutine;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Goal that makes a compelled mob chase and damage its assigned victim while the
 * compulsion is active, until {@link CompulsionManager#cancelAttackCompulsion(Mob)}
 * clears the state.
 */
public class CompelledAttackGoal extends Goal {
    /**
     * Damage dealt when the attacker has no instance of Attributes.f_22281_.
     */
    private static final float FALLBACK_DAMAGE = 3.0F;
    private static final int ATTACK_INTERVAL = 20;
    private static final double SPEED_MODIFIER = 1.0;

    private final Mob attacker;
    private LivingEntity currentVictim;
    /**
     * Built in m_8036_ and passed to navigation in m_8056_.
     */
    private Path path;
    /**
     * The victim's position at the last repath. All three at zero means no repath has happened
     * yet.
     */
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * Game time of the last full m_8036_ evaluation, used to limit how often paths are built.
     */
    private long lastCanUseCheck;

    public CompelledAttackGoal(Mob attacker) {
        this.attacker = attacker;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        long gameTime = attacker.m_9236_().m_46467_();
        // Within five ticks of the last full check, the cached victim decides the answer. With a
        // check at 100, calls from 101 to 104 reuse it and 105 rebuilds. Because this starts at
        // zero, calls before game time 5 also use the cache; currentVictim is then null, so they
        // return false.
        if (gameTime - lastCanUseCheck < 5) {
            return currentVictim != null && currentVictim.m_6084_() && isCompulsionActive();
        }
        lastCanUseCheck = gameTime;

        if (!isCompulsionActive()) return false;

        currentVictim = resolveVictim();
        if (currentVictim == null || !currentVictim.m_6084_()) {
            return false;
        }

        PathNavigation nav = attacker.m_21573_();
        path = nav.m_6570_(currentVictim, 0);
        if (path != null) {
            return true;
        }
        // If no path was found, the goal still starts when the victim is already within reach.
        return attacker.m_20280_(currentVictim) <= getAttackReachSqr(currentVictim);
    }

    @Override
    public boolean m_8045_() {
        if (!isCompulsionActive()) return false;
        if (currentVictim == null || !currentVictim.m_6084_()) return false;
        // The path is not checked again here; only the compulsion, whether the victim is alive,
        // and m_21444_ on the victim's position.
        return attacker.m_21444_(currentVictim.m_20183_());
    }

    @Override
    public void m_8056_() {
        if (path != null) {
            attacker.m_21573_().m_26536_(path, SPEED_MODIFIER);
        }
        attacker.m_21561_(true);
        // Both counters at zero let the first tick repath and, if the victim is within reach,
        // attack.
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
        if (currentVictim != null) {
            attacker.m_6710_(currentVictim);
        }
    }

    @Override
    public void m_8041_() {
        // Navigation always stops. The target and m_21561_ are reset only once the compulsion has
        // ended, so an interruption during an active compulsion leaves them as m_8056_ set them.
        attacker.m_21573_().m_26573_();
        if (!isCompulsionActive()) {
            attacker.m_6710_(null);
            attacker.m_21561_(false);
        }
        path = null;
        currentVictim = null;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (!isCompulsionActive()) {
            // Once the compulsion has ended, the server tick removes the goal, outside the
            // selector's own loop over its goals.
            return;
        }

        LivingEntity victim = resolveVictim();
        if (victim == null || !victim.m_6084_()) {
            // A lost or dead victim ends the whole compulsion, not only this goal; the server tick
            // cancels it and removes the goal.
            return;
        }

        currentVictim = victim;
        attacker.m_6710_(victim);
        attacker.m_21563_().m_24960_(victim, 30.0F, 30.0F);

        // Computed once per tick and used both for the repath delay and for the reach test.
        double distSq = attacker.m_20275_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_());
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);

        // A repath needs the delay to have run out and one of three conditions: no earlier repath,
        // a victim.m_20275_ value of at least 1.0 from the last pathed point, or a 5% random roll.
        if (ticksUntilNextPathRecalculation <= 0
                && ((pathedTargetX == 0.0 && pathedTargetY == 0.0 && pathedTargetZ == 0.0)
                        || victim.m_20275_(pathedTargetX, pathedTargetY, pathedTargetZ) >= 1.0
                        || attacker.m_217043_().m_188501_() < 0.05F)) {

            pathedTargetX = victim.m_20185_();
            pathedTargetY = victim.m_20186_();
            pathedTargetZ = victim.m_20189_();
            // Example: a roll of 3 with distSq 400 gives 4 + 3 + 5 = 12 ticks. Above 1024 it adds
            // 10 instead of 5, and a false from m_5624_ adds 15 more.
            ticksUntilNextPathRecalculation = 4 + attacker.m_217043_().m_188503_(7);
            if (distSq > 1024.0) {
                ticksUntilNextPathRecalculation += 10;
            } else if (distSq > 256.0) {
                ticksUntilNextPathRecalculation += 5;
            }

            if (!attacker.m_21573_().m_5624_(victim, SPEED_MODIFIER)) {
                ticksUntilNextPathRecalculation += 15;
            }
        }

        double reachSq = getAttackReachSqr(victim);
        // The cooldown is reset from ATTACK_INTERVAL through m_183277_ before the strike, so the
        // next attack must wait for it.
        if (distSq <= reachSq && ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = this.m_183277_(ATTACK_INTERVAL);
            attacker.m_6674_(InteractionHand.MAIN_HAND);
            performAttack(victim);
        }
    }

    private void performAttack(LivingEntity victim) {
        if (attacker.m_21051_(Attributes.f_22281_) != null) {
            attacker.m_7327_(victim);
        } else {
            victim.m_6469_(attacker.m_269291_().m_269333_(attacker), FALLBACK_DAMAGE);
        }
    }

    private double getAttackReachSqr(LivingEntity target) {
        // Reach is (2w)² plus the target's width, and that width is not squared. For widths 0.6
        // and 0.6 this gives 1.44 + 0.6 = 2.04.
        return attacker.m_20205_() * 2.0F * attacker.m_20205_() * 2.0F + target.m_20205_();
    }

    private boolean isCompulsionActive() {
        long until = attacker.getPersistentData().m_128454_(CompulsionManager.NBT_UNTIL);
        // A stored end of zero or less never counts as active. When game time equals the end the
        // compulsion is still active; one tick later it is not.
        if (until <= 0 || attacker.m_9236_().m_46467_() > until) {
            return false;
        }
        String id = attacker.getPersistentData().m_128461_(CompulsionManager.NBT_VICTIM);
        return id != null && !id.isEmpty();
    }

    private LivingEntity resolveVictim() {
        String idStr = attacker.getPersistentData().m_128461_(CompulsionManager.NBT_VICTIM);
        if (idStr == null || idStr.isEmpty()) return null;
        // A malformed UUID string makes fromString throw, which is treated as having no victim.
        // The same result comes from a level that is not a ServerLevel.
        try {
            UUID id = UUID.fromString(idStr);
            if (!(attacker.m_9236_() instanceof ServerLevel serverLevel)) return null;
            Entity entity = serverLevel.m_8791_(id);
            if (entity instanceof LivingEntity living) {
                return living;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
