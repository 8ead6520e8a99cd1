/*
 * Tests feeding, in which an empty-handed vampire player right-clicks a mob through the client and
 * moves blood from the mob into its own food values. The drink also stuns the mob for a while. The
 * helpers fix the player's starting values, so the gains from one drink can be asserted exactly.
 * Other tests cover who may drink, mobs with no blood, recovery from full desiccation, and how the
 * stun blocks jumping and attacks but keeps a mob's own flag as it was.
 */
package it.quanetec.maleficium.blood;

import static it.quanetec.maleficium.blood.MobBloodTest.*;
import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.subroutine.BloodDrainStun;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;

class BloodDrainTest {
    private final Host host = Host.start();

    /**
     * Points the client at the mob through f_91076_, presses and releases button 1, then ticks
     * once so the interaction is handled before the caller asserts.
     */
    private void rightClick(Mob mob) {
        Minecraft mc = host.client();
        mc.f_91076_ = mob;
        mc.pressMouse(1);
        mc.releaseMouse(1);
        host.tick(1);
    }

    /**
     * Marks the player a vampire and sets the two values on m_36324_ that a drink raises, to the
     * given food and 0.
     */
    private ServerPlayer vampire(String name, int food) {
        ServerPlayer player = host.join(name, 0);
        VariableManager.setSpecies("vampire", player);
        player.m_36324_().m_38705_(food);
        player.m_36324_().m_38717_(0);
        return player;
    }

    @Test
    void vampireDrinksFromAMobWithAnEmptyHand() {
        ServerPlayer player = vampire("Drinker", 10);
        Cow cow = spawn(host, EntityType.f_20557_);
        // The first drink starts from the full 9 that the sync below shows as the maximum.
        host.tick(2);
        rightClick(cow);
        // One drink takes 2 blood, so 9 becomes 7 and the sync carries {7, 9}; the player's values
        // rise from 10 to 12 and from 0 to 1.
        assertEquals(7f, blood(cow).getBlood());
        assertArrayEquals(new float[]{7f, 9f}, lastSync(cow));
        assertEquals(12, player.m_36324_().m_38702_());
        assertEquals(1f, player.m_36324_().m_38722_());
        assertTrue(host.server().m_129783_().sounds.contains(SoundEvents.f_11911_));
        assertTrue(BloodDrainStun.isStunned(cow) && cow.m_21525_());
        // Ticking the default stun length clears both the stun and m_21525_, so the stun holds
        // that flag only for its own duration.
        host.tick(BloodDrainStun.DEFAULT_STUN_TICKS);
        assertFalse(BloodDrainStun.isStunned(cow) || cow.m_21525_());
    }

    @Test
    void onlyAnEmptyHandedVampireDrinksAndOnlyWhileBloodIsLeft() {
        Cow cow = spawn(host, EntityType.f_20557_);
        host.join("Human", 0);
        host.tick(2);
        // With only a human joined, the click drains nothing.
        rightClick(cow);
        assertEquals(9f, blood(cow).getBlood());
        ServerPlayer player = vampire("Thirsty", 10);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        // An item in the main hand blocks drinking, even for a vampire.
        rightClick(cow);
        assertEquals(9f, blood(cow).getBlood());
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        blood(cow).setBlood(0f);
        // With 0 blood the click leaves food at 10 and does not stun.
        rightClick(cow);
        assertEquals(10, player.m_36324_().m_38702_());
        assertFalse(BloodDrainStun.isStunned(cow));
        DesiccationHelper.becomeFullyDesiccated(player);
        blood(cow).setBlood(1f);
        // A fully desiccated vampire drinking from a cow with only 1 blood recovers: the flag
        // clears, food becomes FEED_RECOVERY_FOOD, and the cow stops at 0 rather than going below
        // it.
        rightClick(cow);
        assertFalse(DesiccationHelper.isFullyDesiccated(player));
        assertEquals(DesiccationHelper.FEED_RECOVERY_FOOD, player.m_36324_().m_38702_());
        assertEquals(0f, blood(cow).getBlood());
    }

    @Test
    void aStunnedMobCannotJumpOrHitAndKeepsItsOwnNoAi() {
        ServerPlayer player = host.join("Bitten", 0);
        Wolf wolf = spawn(host, EntityType.f_20499_);
        // During a 10-tick stun a jump leaves vertical speed at 0 and a bite does no damage; after
        // 10 ticks the same bite hurts.
        BloodDrainStun.apply(wolf, 10);
        wolf.m_6135_();
        assertEquals(0.0, wolf.m_20184_().f_82480_);
        wolf.m_7327_(player);
        assertEquals(20f, player.m_21223_());
        host.tick(10);
        wolf.m_7327_(player);
        assertTrue(player.m_21223_() < 20f);
        Cow cow = spawn(host, EntityType.f_20557_);
        // The cow's own flag is set before two overlapping stuns, and it must still be set once
        // both have ended.
        cow.m_21557_(true);
        BloodDrainStun.apply(cow, 5);
        BloodDrainStun.apply(cow, 5);
        host.tick(6);
        assertTrue(cow.m_21525_() && !BloodDrainStun.isStunned(cow));
    }
}
