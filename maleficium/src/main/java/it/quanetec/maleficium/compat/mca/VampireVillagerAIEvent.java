/*
 * Adds a RestrictSunGoal and a FleeSunGoal subclass to MCA villagers that are PathfinderMobs when
 * they join a level whose f_46443_ flag is false. Both goals test species and ring on every
 * m_8036_ call rather than at registration. So a villager converted or cured after joining changes
 * behavior without any goal being added or removed. The flee goal also adds target, daytime and
 * sky checks before the inherited logic decides.
 */
package it.quanetec.maleficium.compat.mca;

import it.quanetec.maleficium.event.species.vampire.VampireBurnEvent;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives vampire-natured MCA villagers custom sun-avoidance goals.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireVillagerAIEvent {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) {
            return;
        }
        // Species is not checked here; every MCA villager gets both goals, and each goal decides
        // later whether it applies.
        if (SpeciesCheck.isMCAVillager(event.getEntity())
                && event.getEntity() instanceof PathfinderMob mob) {
            // The restrict goal is registered with priority 2 and the flee goal with 3.
            mob.f_21345_.m_25352_(2, new VampireRestrictSunGoal(mob));
            mob.f_21345_.m_25352_(3, new VampireFleeSunGoal(mob, 1.0));
        }
    }

    public static class VampireRestrictSunGoal extends RestrictSunGoal {
        private final PathfinderMob mob;

        public VampireRestrictSunGoal(PathfinderMob mob) {
            super(mob);
            this.mob = mob;
        }

        @Override
        public boolean m_8036_() {
            // This uses isOnlyVampire, not the isAnyVampire check used elsewhere in this package,
            // so mobs that fail isOnlyVampire never restrict themselves.
            if (!SpeciesCheck.isOnlyVampire(mob)) {
                return false;
            }
            // Wearing a daylight ring, as VampireBurnEvent sees it, disables this goal entirely.
            if (VampireBurnEvent.hasDaylightRing(mob)) {
                return false;
            }
            // Once the species and ring gates pass, this single level query decides the result.
            return mob.m_9236_().m_46461_();
        }
    }

    public static class VampireFleeSunGoal extends FleeSunGoal {
        private final PathfinderMob mob;

        public VampireFleeSunGoal(PathfinderMob mob, double speedModifier) {
            super(mob, speedModifier);
            this.mob = mob;
        }

        @Override
        public boolean m_8036_() {
            if (!SpeciesCheck.isOnlyVampire(mob)) {
                return false;
            }
            if (VampireBurnEvent.hasDaylightRing(mob)) {
                return false;
            }
            // While m_5448_ returns a non-null value, the mob never starts fleeing.
            if (mob.m_5448_() != null) {
                return false;
            }
            if (!mob.m_9236_().m_46461_()) {
                return false;
            }
            if (!mob.m_9236_().m_45527_(mob.m_20183_())) {
                return false;
            }
            // Only after all five gates pass does the inherited m_25226_ give the final answer.
            return m_25226_();
        }
    }
}
