/*
 * Tests the vampire compulsion feature from the key press on the client through to its effect on
 * server mobs. Each test joins a player, makes them a vampire through VariableManager and spawns
 * mobs along the x axis. choose then picks an option on the wheel, and click aims at and hits a
 * mob. Outcomes are read from both sides: BloodDrainStun, the mob's goal list and persistent data
 * on the server, and ClientCompulsionState on the client. JUnit makes a new instance per test
 * method by default, so Host.start() runs once for each test.
 */
package it.quanetec.maleficium.compulsion;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.client.state.ClientCompulsionState;
import it.quanetec.maleficium.event.CompulsionMemoryEraseEvent;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.CompulsionC2SPacket;
import it.quanetec.maleficium.subroutine.BloodDrainStun;
import it.quanetec.maleficium.subroutine.CompelledAttackGoal;
import it.quanetec.maleficium.subroutine.CompulsionManager;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;

class CompulsionTest {
    private final Host host = Host.start();

    private <T extends Mob> T spawn(EntityType<T> type, double x) {
        ServerLevel level = host.server().m_129783_();
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    private ServerPlayer vampire(String name) {
        ServerPlayer player = host.join(name, 0);
        VariableManager.setSpecies("vampire", player);
        return player;
    }

    // Holds the compel key until the wheel has opened, points the mouse (from the centre) and lets go.
    private void choose(double dx, double dy) {
        Minecraft mc = host.client();
        mc.pressKey(GLFW.GLFW_KEY_V);
        host.tick(8);
        mc.moveMouse(427 + dx, 240 + dy);
        mc.releaseKey(GLFW.GLFW_KEY_V);
    }

    private void click(Mob mob) {
        Minecraft mc = host.client();
        // The mob is assigned to f_91076_ before button 0 is pressed, so the click lands on it.
        // The single tick afterwards lets the server handle the resulting packet before the caller
        // asserts.
        mc.f_91076_ = mob;
        mc.pressMouse(0);
        mc.releaseMouse(0);
        host.tick(1);
    }

    private static boolean hasAttackGoal(Mob mob) {
        // Each goal entry is unwrapped with m_26015_ before the type check, because the compelled
        // goal sits inside the wrapper the selector stores.
        return mob.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof CompelledAttackGoal);
    }

    @Test
    void stopMovingFreezesTheClickedMob() {
        ServerPlayer player = vampire("Freezer");
        Cow cow = spawn(EntityType.f_20557_, 2);
        choose(0, -50);
        assertEquals("stop_moving", ClientCompulsionState.getSelectedType());
        click(cow);
        assertTrue(BloodDrainStun.isStunned(cow));
        assertEquals(10f, cow.m_21223_());
        // The expected chat line keeps its §4 colour prefix, because messages are compared
        // exactly.
        assertTrue(host.messages(player).contains("§4Your victim cannot move."));
        // Using a compulsion clears the client state, so the next V press starts from nothing.
        assertFalse(ClientCompulsionState.isActive());
    }

    @Test
    void attackMakesTheFirstMobKillTheSecond() {
        vampire("Commander");
        Wolf wolf = spawn(EntityType.f_20499_, 3);
        Cow cow = spawn(EntityType.f_20557_, 6);
        choose(43, 25);
        // Attack takes two clicks: the first names the attacker and leaves the state pending, and
        // the second names the victim.
        click(wolf);
        assertTrue(ClientCompulsionState.isAttackPending());
        click(cow);
        assertSame(cow, wolf.m_5448_());
        host.tick(60);
        // After 60 ticks the victim must be dead and its cleanup done: the goal is removed and
        // NBT_VICTIM is gone from the attacker's data.
        assertFalse(cow.m_6084_());
        assertFalse(hasAttackGoal(wolf));
        assertFalse(wolf.getPersistentData().m_128441_(CompulsionManager.NBT_VICTIM));
    }

    @Test
    void memoryEraseCalmsTheMobUntilThePlayerHurtsIt() {
        ServerPlayer player = vampire("Eraser");
        Wolf wolf = spawn(EntityType.f_20499_, 2);
        wolf.m_6710_(player);
        assertSame(player, wolf.m_5448_());
        choose(-43, 25);
        click(wolf);
        assertNull(wolf.m_5448_());
        // The calm rejects any new target set on the wolf until the player uses m_5706_ on it,
        // which is the hurt the test name refers to.
        wolf.m_6710_(player);
        assertNull(wolf.m_5448_());
        player.m_5706_(wolf);
        wolf.m_6710_(player);
        assertSame(player, wolf.m_5448_());
    }

    @Test
    void onlyVampiresCompelAndOnlyLivingMobsNearThem() {
        host.join("Human", 0);
        Wolf wolf = spawn(EntityType.f_20499_, 2);
        Cow far = spawn(EntityType.f_20557_, 20);
        host.client().pressKey(GLFW.GLFW_KEY_V);
        // One tick of holding V is enough to show that a non-vampire gets no screen, so f_91080_
        // stays null.
        host.tick(1);
        host.client().releaseKey(GLFW.GLFW_KEY_V);
        assertNull(host.client().f_91080_);
        // A raw packet from a human is refused on the server, whatever the client shows.
        ModMessages.sendToServer(new CompulsionC2SPacket("stop_moving", wolf.m_20148_(), null));
        assertFalse(BloodDrainStun.isStunned(wolf));
        ServerPlayer player = vampire("Picky");
        choose(0, -50);
        // The second wheel released on the centre leaves nothing active, so the earlier
        // "stop_moving" choice is not pending.
        choose(0, 0);
        assertFalse(ClientCompulsionState.isActive());
        // Each packet here must be refused: the cow is 20 blocks from the player at x 0, the wolf
        // is told to attack itself, and the victim is the player.
        ModMessages.sendToServer(new CompulsionC2SPacket("stop_moving", far.m_20148_(), null));
        ModMessages.sendToServer(new CompulsionC2SPacket("attack", wolf.m_20148_(), wolf.m_20148_()));
        ModMessages.sendToServer(new CompulsionC2SPacket("attack", wolf.m_20148_(), player.m_20148_()));
        assertFalse(BloodDrainStun.isStunned(far) || hasAttackGoal(wolf));
    }

    @Test
    void anAttackCompulsionIsRebuiltWhenTheMobRejoins() {
        ServerLevel level = host.server().m_129783_();
        Wolf wolf = spawn(EntityType.f_20499_, 3);
        Cow cow = spawn(EntityType.f_20557_, 6);
        // The third argument is the level's m_46467_ value plus 100, which leaves room for the 60
        // ticks waited below.
        CompulsionManager.startAttackCompulsion(wolf, cow, level.m_46467_() + 100);
        // The wolf is saved to a tag, removed and loaded into a fresh instance, so the goal found
        // afterwards must be rebuilt from saved data.
        CompoundTag saved = wolf.m_20240_(new CompoundTag());
        level.removeEntity(wolf);
        host.tick(1);
        Wolf loaded = EntityType.f_20499_.m_20615_(level);
        loaded.m_20258_(saved);
        loaded.m_6034_(3, 0, 0);
        level.m_7967_(loaded);
        assertTrue(hasAttackGoal(loaded));
        host.tick(60);
        assertFalse(cow.m_6084_());
    }
}
