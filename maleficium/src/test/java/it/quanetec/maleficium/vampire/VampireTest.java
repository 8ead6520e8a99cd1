/*
 * Checks vampire behaviour on a running Host: burning in daylight, resting in a coffin,
 * desiccation after lethal damage, the neck-breaking spell and how undead pick targets. JUnit
 * Jupiter makes a new test instance per test method, so each test starts its own Host and reads
 * its first level through the field initialisers. The helpers wrap common steps: joining a player
 * as a vampire, reading the newest message, running one tick of a burn check, and pressing the K
 * key for one tick. Tests change the shared level in place, so later steps in a test inherit every
 * earlier change.
 */
package it.quanetec.maleficium.vampire;

import static org.junit.jupiter.api.Assertions.*;

import forge.net.mca.entity.EntitiesMCA;
import forge.net.mca.entity.VillagerEntityMCA;
import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.network.serverhandler.VampireRequests;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

class VampireTest {
    private final Host host = Host.start();
    /**
     * Every test reads and changes this one level object, including values that later assertions
     * depend on.
     */
    private final ServerLevel level = host.server().m_129783_();

    private ServerPlayer vampire(String name) {
        ServerPlayer player = host.join(name, 0);
        // The species is set by string after the join. Other tests also use "original_vampire",
        // which the desiccation test shows behaves differently.
        VariableManager.setSpecies("vampire", player);
        return player;
    }

    private String last(ServerPlayer player) {
        List<String> shown = host.messages(player);
        // Drops the first two characters of the newest message, so a checked message must begin
        // with exactly a two-character prefix or its real text is cut. It throws
        // IndexOutOfBoundsException when the player has been shown no messages.
        return shown.get(shown.size() - 1).substring(2);
    }

    private boolean burnsAfterATick(ServerPlayer player) {
        // Order matters: m_20095_ runs before the single m_8119_ tick, and m_6060_ is read after
        // it, so the result reflects exactly one tick of this player.
        player.m_20095_();
        player.m_8119_();
        return player.m_6060_();
    }

    private boolean giveUp(ServerPlayer player) {
        // Press and release are a tick apart, so the key is seen held for a full server tick.
        // Callers assert the returned m_6084_ both true and false, depending on the desiccation
        // state.
        host.client().pressKey(GLFW.GLFW_KEY_K);
        host.tick(1);
        host.client().releaseKey(GLFW.GLFW_KEY_K);
        host.tick(1);
        return player.m_6084_();
    }

    @Test
    void sunBurnsVampiresOnlyByClearDayInTheOpenOverworldWithoutARing() {
        ServerPlayer player = vampire("Careful");
        // The first three checks vary only the m_8615_ value: 1000 and 23500 burn, 14000 does not.
        level.m_8615_(1000);
        host.tick(1);
        assertTrue(player.m_6060_());
        level.m_8615_(14000);
        assertFalse(burnsAfterATick(player));
        level.m_8615_(23500);
        assertTrue(burnsAfterATick(player));
        // From here each step changes one condition, asserts no burn, then undoes it before the
        // next step, so each protection is checked alone.
        level.m_46597_(new BlockPos(0, 80, 0), Blocks.f_50069_.m_49966_());
        assertFalse(burnsAfterATick(player));
        level.m_46597_(new BlockPos(0, 80, 0), Blocks.f_50016_.m_49966_());
        level.m_8606_(0, 0, true, false);
        assertFalse(burnsAfterATick(player));
        level.m_8606_(0, 0, false, false);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.DAYLIGHT_RING.get()));
        assertFalse(burnsAfterATick(player));
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        ItemStack ring = new ItemStack(ModItems.DAYLIGHT_RING.get());
        // If the player has no curios handler, ifPresent does nothing and the ring is never
        // equipped.
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curios -> curios.setEquippedCurio("ring", 0, ring));
        assertFalse(burnsAfterATick(player));
        // The count is changed on the stack object handed to the curio slot rather than through
        // the handler.
        ring.m_41764_(0);
        player.m_150110_().f_35937_ = true;
        assertFalse(burnsAfterATick(player));
        player.m_150110_().f_35937_ = false;
        // The player is never moved back, so this must stay the last player check.
        player.setLevel(host.server().m_129880_(Level.f_46429_));
        assertFalse(burnsAfterATick(player));
        // The same sun rules must hold for a spawned MCA villager. Its ring goes in through
        // m_35311_().m_19173_ rather than a hand or a curio slot.
        VillagerEntityMCA villager = EntitiesMCA.MALE_VILLAGER.m_20615_(level);
        level.m_7967_(villager);
        VariableManager.setSpecies("vampire", villager);
        villager.m_8119_();
        assertTrue(villager.m_6060_());
        // m_20095_ runs between the two villager ticks, as in burnsAfterATick, so the second
        // result is not carried over from the first.
        villager.m_20095_();
        villager.m_35311_().m_19173_(new ItemStack(ModItems.DAYLIGHT_RING.get()));
        villager.m_8119_();
        assertFalse(villager.m_6060_());
    }

    @Test
    void aVampireRestsInACoffinByDayAndWakesAtNightfall() {
        ServerPlayer player = vampire("Sleeper");
        BlockPos coffin = new BlockPos(3, 64, 3);
        level.m_46597_(coffin, ModBlocks.COFFIN.get().m_49966_());
        // The same block at (0, 80, 0) that stopped the burn in the sun test is placed before the
        // coffin is used.
        level.m_46597_(new BlockPos(0, 80, 0), Blocks.f_50069_.m_49966_());
        level.m_8615_(30000);
        player.useItemOn(coffin, Direction.UP, InteractionHand.MAIN_HAND);
        assertTrue(player.m_5803_());
        host.tick(100);
        // The exact value 37001 is expected after 100 host ticks, so any change to what waking
        // sets, or to the tick count, breaks this assertion.
        assertEquals(37001, level.m_46468_());
    }

    @Test
    void coffinRefusesMortalsTheWeakAndTheNight() {
        // The three refusals are checked in order: species first, then weakness, then the m_8615_
        // value. Each later case satisfies the earlier checks, so only one refusal can apply.
        BlockPos coffin = new BlockPos(5, 64, 5);
        level.m_46597_(coffin, ModBlocks.COFFIN.get().m_49966_());
        level.m_8615_(1000);
        ServerPlayer mortal = host.join("Mortal", 0);
        mortal.useItemOn(coffin, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals("Only vampires can rest in a coffin.", last(mortal));
        ServerPlayer player = vampire("Weak");
        DesiccationHelper.becomeFullyDesiccated(player);
        player.useItemOn(coffin, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals("You are too weak to enter the coffin.", last(player));
        // The player recovers before the night check, so the weakness message cannot mask the time
        // refusal.
        DesiccationHelper.recover(player, 10);
        level.m_8615_(14000);
        player.useItemOn(coffin, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals("You can only rest in a coffin during the day.", last(player));
        assertFalse(player.m_5803_());
    }

    @Test
    void aDeadlyBlowDesiccatesAVampireWhoCanThenGiveUp() {
        ServerPlayer player = vampire("Dried");
        level.m_8615_(14000);
        // With the m_36324_ value at 0, 50 damage leaves health at exactly 1.0 and starts
        // desiccation instead of killing.
        player.m_36324_().m_38705_(0);
        player.m_6469_(player.m_269291_().m_269425_(), 50);
        assertEquals(1.0F, player.m_21223_());
        assertTrue(DesiccationHelper.isDesiccating(player));
        host.tick(1300);
        assertTrue(DesiccationHelper.isFullyDesiccated(player));
        assertTrue(host.messages(player).stream().anyMatch(m -> m.contains("You are desiccated.")));
        // Once the player is fully desiccated, a further zombie-sourced hit of 5 still leaves them
        // alive, and giving up then returns false.
        player.m_6469_(player.m_269291_().m_269333_(EntityType.f_20501_.m_20615_(level)), 5);
        assertTrue(player.m_6084_());
        assertFalse(giveUp(player));
        ServerPlayer original = host.join("Elder", 0);
        // An original vampire takes no damage here, yet after the m_8615_ value is set to 1000 it
        // is fully desiccated within 400 ticks and still alive.
        VariableManager.setSpecies("original_vampire", original);
        level.m_8615_(1000);
        host.tick(400);
        assertTrue(DesiccationHelper.isFullyDesiccated(original) && original.m_6084_());
    }

    @Test
    void desiccationShortensPerHitToTheMinimumAndFoodRecoversIt() {
        ServerPlayer player = vampire("Thirsty");
        level.m_8615_(14000);
        player.m_36324_().m_38705_(0);
        // The first 50-damage hit starts desiccation. The second hit of 5 is the first "per hit"
        // shortening, which leaves 1100.
        player.m_6469_(player.m_269291_().m_269425_(), 50);
        player.m_6469_(player.m_269291_().m_269425_(), 5);
        assertEquals(1100, player.m_21124_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get()).m_19557_());
        // If each hit removes the same amount, ten more hits reach the 300 floor only when each
        // removes at least 80, since 1100 - 10 * 80 = 300.
        for (int i = 0; i < 10; i++) player.m_6469_(player.m_269291_().m_269425_(), 5);
        assertEquals(300, player.m_21124_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get()).m_19557_());
        assertTrue(giveUp(player) && player.m_21023_(MobEffects.f_19610_));
        // Raising the m_36324_ value to 6 and waiting 20 ticks must clear both desiccation and the
        // f_19610_ effect added when the player gave up.
        player.m_36324_().m_38705_(6);
        host.tick(20);
        assertFalse(DesiccationHelper.isDesiccatingOrDesiccated(player));
        assertFalse(player.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void menedekQualSuurentaaBreaksOnlyAVampiresNeck() {
        ServerPlayer witch = host.join("Snapper", 0);
        // The caster needs magic enabled by command, the spell's advancement and enough energy
        // before the chat incantation casts.
        host.command(witch, "maleficium setmagic true");
        SpellUtils.grantSpellAchievement(witch, "menedekqualsuurentaa");
        VariableManager.setMagicalEnergy(witch, 200);
        ServerPlayer player = vampire("Snapped");
        ServerPlayer other = vampire("AlsoSnapped");
        level.m_8615_(14000);
        player.m_7911_(4);
        host.chat(witch, "Menedek Qual Suurentaa");
        host.tick(160);
        // Both vampires are affected, which shows the spell reaches more than one target in a
        // single cast.
        assertTrue(player.m_21023_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()) && other.m_21023_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()));
        assertEquals(1.0F, player.m_21223_());
        assertEquals(0.0F, player.m_6103_());
        player.m_5634_(5);
        // With a broken neck, 50 damage after m_5634_(5) still leaves health at exactly 1.0.
        player.m_6469_(player.m_269291_().m_269425_(), 50);
        assertEquals(1.0F, player.m_21223_());
        // In Forge an empty curative list means no item, milk included, removes the effect.
        assertTrue(player.m_21124_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()).getCurativeItems().isEmpty());
        // Only the "on_fire" damage source gets past the floor and kills.
        player.m_6469_(player.m_269291_().source("on_fire", null), 2);
        assertFalse(player.m_6084_());

        ServerPlayer mortal = host.join("Unbroken", 0);
        // m_7292_ returning false means a mortal player and a zombie both reject the effect
        // outright.
        assertFalse(mortal.m_7292_(new MobEffectInstance(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get(), 100)));
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        assertFalse(zombie.m_7292_(new MobEffectInstance(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get(), 100)));
    }

    @Test
    void undeadIgnoreVampiresUntilHurtAndForgetOnMemoryErase() {
        ServerPlayer player = vampire("Kindred");
        level.m_8615_(14000);
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        level.m_7967_(zombie);
        // Targeting the vampire is refused, while an ordinary joined player is accepted, so the
        // null comes from the vampire rule and not from the zombie.
        zombie.m_6710_(player);
        assertNull(zombie.m_5448_());
        zombie.m_6710_(host.join("Prey", 0));
        assertNotNull(zombie.m_5448_());
        // m_5706_ by the vampire lifts the refusal for this zombie.
        player.m_5706_(zombie);
        zombie.m_6710_(player);
        assertEquals(player, zombie.m_5448_());
        // The compulsion is addressed by the zombie's m_20148_ value. After 201 ticks the zombie
        // refuses the vampire again.
        VampireRequests.handleCompulsionRequest(player, "memory_erase", zombie.m_20148_(), null);
        host.tick(201);
        zombie.m_6710_(player);
        // Targeting is requested twice so the assertion covers a repeated attempt, not just the
        // first one after the erase.
        zombie.m_6710_(player);
        assertNull(zombie.m_5448_());
    }
}
