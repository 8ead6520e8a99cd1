/*
 * Tests the mod's hooks into MCA villagers. Vampire couples are kept from having children unless
 * the config allows it, and the sun-avoiding AI goals act only for plain vampires without a ring
 * by day. A vampire villager keeps a night schedule and dies once its sire is no longer an
 * original vampire, while a villager under the vampire blood effect turns into a vampire instead
 * of dying. Each test first sets the time, 1000 for day or 13000 for night, and spawns villagers
 * at (0, 64, 0) with a species.
 */
package it.quanetec.maleficium.compat;

import static org.junit.jupiter.api.Assertions.*;

import forge.net.mca.entity.EntitiesMCA;
import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.BreedableRelationship;
import it.quanetec.maleficium.compat.mca.MCAProcreationHandler;
import it.quanetec.maleficium.compat.mca.MCAVampireConversion;
import it.quanetec.maleficium.compat.mca.VampireVillagerAIEvent;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.schedule.Schedule;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class McaVillagerTest {
    private final Host host = Host.start();
    private final ServerLevel level = host.server().m_129783_();

    private VillagerEntityMCA spawn(EntityType<VillagerEntityMCA> type, String species) {
        VillagerEntityMCA v = type.m_20615_(level);
        v.m_6034_(0, 64, 0);
        level.m_7967_(v);
        VariableManager.setSpecies(species, v);
        return v;
    }

    /**
     * Unwraps each entry in f_21345_ with WrappedGoal::m_26015_ and returns the first goal of the
     * given class, or throws if there is none.
     */
    private <T extends Goal> T goal(VillagerEntityMCA v, Class<T> type) {
        return v.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void vampireCouplesCannotHaveChildren() {
        level.m_8615_(13000);
        // One vampire partner is enough: after a tick, procreation stops, a started pregnancy is
        // cleared and the baby age is reset to 0.
        VillagerEntityMCA husband = spawn(EntitiesMCA.MALE_VILLAGER, "human"), wife = spawn(EntitiesMCA.FEMALE_VILLAGER, "vampire");
        husband.getRelationships().marry(wife);
        husband.getRelationships().startProcreating(0);
        wife.getRelationships().getPregnancy().setPregnant(true);
        wife.getRelationships().getPregnancy().setBabyAge(5);
        host.tick(1);
        assertFalse(husband.getRelationships().isProcreating());
        assertFalse(wife.getRelationships().getPregnancy().isPregnant());
        assertEquals(0, wife.getRelationships().getPregnancy().getBabyAge());
    }

    @Test
    void procreationIsFreeForHumansAndWithTheBlockOff() {
        level.m_8615_(13000);
        VillagerEntityMCA husband = spawn(EntitiesMCA.MALE_VILLAGER, "human"), wife = spawn(EntitiesMCA.FEMALE_VILLAGER, "human");
        BreedableRelationship relationships = husband.getRelationships();
        relationships.marry(wife);
        relationships.startProcreating(0);
        host.tick(1);
        // Two human partners keep procreating.
        assertTrue(relationships.isProcreating());
        ServerPlayer vampire = host.join("Suitor", 0);
        VariableManager.setSpecies("hybrid", vampire);
        // A hybrid player counts as a vampire for the block, even toward a human villager.
        assertTrue(MCAProcreationHandler.shouldBlockProcreation(vampire, husband));
        assertTrue(MCAProcreationHandler.shouldBlockBecauseVampire(vampire));
        VariableManager.setSpecies("vampire", wife);
        // With the config off, both checks return false and the couple, now with a vampire wife,
        // is pregnant after 61 ticks; the finally block turns the block back on for later tests.
        MaleficiumCommonConfigs.BLOCK_VAMPIRE_MCA_PROCREATION.set(false);
        try {
            assertFalse(MCAProcreationHandler.shouldBlockProcreation(vampire, wife));
            assertFalse(MCAProcreationHandler.shouldBlockBecauseVampire(vampire));
            host.tick(61);
            assertTrue(relationships.getPregnancy().isPregnant());
        } finally {
            MaleficiumCommonConfigs.BLOCK_VAMPIRE_MCA_PROCREATION.set(true);
        }
    }

    @Test
    void sunGoalsActOnlyForPureVampiresWithoutARingByDay() {
        level.m_8615_(1000);
        VillagerEntityMCA v = spawn(EntitiesMCA.MALE_VILLAGER, "vampire");
        var restrict = goal(v, VampireVillagerAIEvent.VampireRestrictSunGoal.class);
        var flee = goal(v, VampireVillagerAIEvent.VampireFleeSunGoal.class);
        assertTrue(restrict.m_8036_());
        // Places a block at every spot of a 21 by 21 layer at y 70 except straight above the
        // villager, which gives covered spots nearby for the flee goal.
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++) if (x != 0 || z != 0) level.m_46597_(new BlockPos(x, 70, z), Blocks.f_50069_.m_49966_());
        assertTrue(flee.m_8036_());
        // A ring in the off hand stops both goals; so does the hybrid species, and so does
        // original_vampire at night.
        v.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.DAYLIGHT_RING.get()));
        assertFalse(restrict.m_8036_() || flee.m_8036_());
        v.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        VariableManager.setSpecies("hybrid", v);
        assertFalse(restrict.m_8036_() || flee.m_8036_());
        VariableManager.setSpecies("original_vampire", v);
        level.m_8615_(13000);
        assertFalse(restrict.m_8036_() || flee.m_8036_());
    }

    @Test
    void vampireVillagerStaysAwakeAndDiesWithItsSiresPower() {
        level.m_8615_(13000);
        ServerPlayer sire = host.join("Sire", 0);
        VariableManager.setSpecies("original_vampire", sire);
        VillagerEntityMCA v = spawn(EntitiesMCA.FEMALE_VILLAGER, "vampire");
        // The sire link is the player's UUID as a string.
        VariableManager.setOriginalVampire(v, sire.m_20148_().toString());
        v.m_6274_().m_21912_(Schedule.f_38014_);
        v.m_5802_(new BlockPos(0, 64, 0));
        // After 20 ticks at night the schedule set above has been replaced by f_38012_, and the
        // villager is awake even though it was put to bed.
        host.tick(20);
        assertSame(Schedule.f_38012_, v.m_6274_().m_21947_());
        assertFalse(v.m_5803_());
        assertTrue(v.m_6084_());
        // Once the sire drops to a plain vampire, the villager dies within 20 ticks and its
        // species and sire reset to "human" and "none".
        VariableManager.setSpecies("vampire", sire);
        host.tick(20);
        assertFalse(v.m_6084_());
        assertEquals("human", VariableManager.getSpecies(v));
        assertEquals("none", VariableManager.getOriginalVampire(v));
    }

    @Test
    void siresOfflineOrUnreadableLeaveTheVillagerAlive() {
        level.m_8615_(13000);
        VillagerEntityMCA offline = spawn(EntitiesMCA.MALE_VILLAGER, "vampire"), garbled = spawn(EntitiesMCA.MALE_VILLAGER, "vampire");
        // A sire UUID that matches no online player and a string that is not a UUID are both
        // ignored, and the villagers live.
        VariableManager.setOriginalVampire(offline, java.util.UUID.randomUUID().toString());
        VariableManager.setOriginalVampire(garbled, "not-a-uuid");
        host.tick(20);
        assertTrue(offline.m_6084_() && garbled.m_6084_());
    }

    @Test
    void lethalDamageWithVampireBloodTurnsTheVillager() {
        level.m_8615_(13000);
        VillagerEntityMCA v = spawn(EntitiesMCA.MALE_VILLAGER, "human");
        v.m_7292_(new MobEffectInstance(ModEffects.VAMPIRE_BLOOD_EFFECT.get(), 600));
        // 100 damage under the effect leaves the villager in the dying pose, and conversion is
        // then accepted.
        v.m_6469_(v.m_269291_().m_269425_(), 100.0F);
        assertEquals(Pose.DYING, v.m_20089_());
        assertTrue(MCAVampireConversion.tryConvertOnLethalDamage(v));
        // Over 25 ticks the villager revives at full health as a vampire, loses the effect, stands
        // and plays a sound. A second conversion, or one on a villager without the effect, returns
        // false.
        host.tick(25);
        assertTrue(v.m_6084_());
        assertEquals("vampire", VariableManager.getSpecies(v));
        assertEquals(v.m_21233_(), v.m_21223_());
        assertNull(v.m_21124_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()));
        assertEquals(Pose.STANDING, v.m_20089_());
        assertTrue(level.sounds.contains(SoundEvents.f_12563_));
        assertFalse(MCAVampireConversion.tryConvertOnLethalDamage(v));
        VillagerEntityMCA plain = spawn(EntitiesMCA.MALE_VILLAGER, "human");
        assertFalse(MCAVampireConversion.tryConvertOnLethalDamage(plain));
    }
}
