/*
 * Tests the salt barrier spells against real salt wire placed along z 2 at height 64. witch sets
 * up a caster at the origin who knows both spells. Casting "Vis Sera Portus" in chat joins the
 * connected salt into one network in SaltNetworkData. The tests read health, max health, mode and
 * owner from that data, the network id from each SaltBlockEntity, and the boss bars shown to the
 * player. From the numbers asserted, a cast spends all the player's energy for half as much
 * health, rounded down: 41 energy gives 20, 20 gives 10 and 9 gives 4.
 */
package it.quanetec.maleficium.salt;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.entity.SaltBlockEntity;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;
import it.quanetec.maleficium.world.SaltNetworkData;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class SaltBarrierTest {
    private final Host host = Host.start();
    /**
     * The level is taken from this test's own Host, so the helpers below and the test bodies act
     * on the same world.
     */
    private final ServerLevel level = host.server().m_129783_();

    private String said(ServerPlayer player) {
        // All messages are joined, so a contains check matches any one of them; the joined text
        // also serves as the failure message.
        return String.join("\n", host.messages(player));
    }

    // A witch who knows both spells, standing at the origin and looking at the salt at (0, 64, 2).
    private ServerPlayer witch(String name, int energy) {
        ServerPlayer player = host.join(name, 0);
        host.command(player, "maleficium setmagic true");
        SpellUtils.grantSpellAchievement(player, "visseraportus");
        SpellUtils.grantSpellAchievement(player, "confremunsignas");
        VariableManager.setMagicalEnergy(player, energy);
        player.m_6034_(0.5, 64, 0.5);
        player.m_146926_(38F);
        return player;
    }

    private void line(int fromX, int toX) {
        // The ends are inclusive: line(-2, 2) places five blocks, from x -2 to x 2.
        for (int x = fromX; x <= toX; x++) level.m_46597_(new BlockPos(x, 64, 2), ModBlocks.SALT_WIRE.get().m_49966_());
    }

    private UUID network(int x) {
        // The cast needs a SaltBlockEntity at that spot. It returns null for salt that no barrier
        // covers, as at x 4 in the first test.
        return ((SaltBlockEntity) level.m_7702_(new BlockPos(x, 64, 2))).getNetworkId();
    }

    private List<ServerBossEvent> bars(ServerPlayer player) {
        // Only boss events titled "Salt Barrier" count, so unrelated bars do not affect the size
        // checks.
        return ServerBossEvent.shownTo(player).stream().filter(b -> b.m_18861_().getString().equals("Salt Barrier")).toList();
    }

    @Test
    void visSeraPortusRaisesABarrierOverTheConnectedLine() {
        line(-2, 2);
        // The gap at x 3 keeps this block out of the connected line, so it gets no network.
        line(4, 4);
        level.m_46747_(new BlockPos(1, 64, 2));
        ServerPlayer player = witch("Caster", 41);
        host.chat(player, "Vis Sera Portus ALL");
        assertTrue(said(player).contains("20 health. Mode: ALL"), said(player));
        // 41 energy gives 20 health (41 / 2 rounded down) and leaves 0.
        assertEquals(0, VariableManager.getMagicalEnergy(player));
        UUID id = network(0);
        SaltNetworkData data = SaltNetworkData.get(level);
        assertEquals(20, data.getHealth(id));
        assertEquals(20, data.getMaxHealth(id));
        assertEquals("ALL", data.getType(id));
        assertEquals(player.m_20148_(), data.getOwner(id));
        assertEquals(id, network(-2));
        assertEquals(id, network(1));
        // Every connected block shares one network id, and the detached block at x 4 has none.
        assertNull(network(4));
    }

    @Test
    void castingAgainRechargesALiveBarrierAndResetsADeadOne() {
        line(0, 1);
        ServerPlayer player = witch("Recharger", 20);
        // The lower-case "hostile" is stored as "HOSTILE", so the mode argument is matched without
        // regard to case.
        host.chat(player, "Vis Sera Portus hostile");
        UUID id = network(0);
        SaltNetworkData data = SaltNetworkData.get(level);
        VariableManager.setMagicalEnergy(player, 10);
        host.chat(player, "Vis Sera Portus MAGIC");
        // Recharging adds 10 / 2 = 5 to both health and max health, giving 15, and keeps the
        // existing mode even though "MAGIC" was asked for.
        assertEquals(List.of(15, 15, "HOSTILE"), List.of(data.getHealth(id), data.getMaxHealth(id), data.getType(id)));
        assertTrue(said(player).contains("recharged! Health: 15 Mode: HOSTILE"), said(player));
        host.chat(player, "Confremun Signas");
        VariableManager.setMagicalEnergy(player, 9);
        host.chat(player, "Vis Sera Portus");
        // After the reversal the barrier is dead, so the cast resets it to 9 / 2 = 4. With no mode
        // given the mode becomes "VAMPIRE", and the network id is kept.
        assertEquals(List.of(4, 4, "VAMPIRE"), List.of(data.getHealth(id), data.getMaxHealth(id), data.getType(id)));
        assertEquals(id, network(1));
        assertTrue(said(player).contains("reactivated! Health: 4 Mode: VAMPIRE"), said(player));
    }

    @Test
    void visSeraPortusIsRefusedWithoutSaltInReachOrWithoutEnergy() {
        line(0, 0);
        ServerPlayer player = witch("Refused", 0);
        host.chat(player, "Vis Sera Portus");
        assertTrue(said(player).contains("You have no magical energy."), said(player));
        VariableManager.setMagicalEnergy(player, 30);
        // At z -3.5 the player is out of reach of the salt at z 2, so this cast and the next one,
        // cast at a plain block, are both refused with the same message.
        player.m_6034_(0.5, 64, -3.5);
        host.chat(player, "Vis Sera Portus");
        level.m_46597_(new BlockPos(0, 64, 2), Blocks.f_50069_.m_49966_());
        player.m_6034_(0.5, 64, 0.5);
        host.chat(player, "Vis Sera Portus");
        assertEquals(2, said(player).split("You must be looking at a Salt Block").length - 1, said(player));
        // The refused casts spend nothing, so the 30 energy set above is untouched.
        assertEquals(30, VariableManager.getMagicalEnergy(player));
    }

    @Test
    void confremunSignasLetsOnlyTheOwnerReverseTheBarrier() {
        line(0, 1);
        ServerPlayer owner = witch("Owner", 20);
        host.chat(owner, "Vis Sera Portus");
        UUID id = network(0);
        SaltNetworkData data = SaltNetworkData.get(level);
        ServerPlayer rival = witch("Rival", 20);
        host.chat(rival, "Confremun Signas");
        assertTrue(said(rival).contains("Only the barrier's creator can reverse it."), said(rival));
        // The rival's attempt leaves the owner's 10 health as it was.
        assertEquals(10, data.getHealth(id));
        host.chat(owner, "Confremun Signas");
        assertTrue(said(owner).contains("Salt barrier reversed!"), said(owner));
        // Reversing sets health to 0 but keeps max health at 10, which lets a later cast
        // reactivate it.
        assertEquals(List.of(0, 10), List.of(data.getHealth(id), data.getMaxHealth(id)));
        host.chat(owner, "Confremun Signas");
        assertTrue(said(owner).contains("No active salt barrier found."), said(owner));
        owner.m_146926_(-90F);
        host.chat(owner, "Confremun Signas");
        assertTrue(said(owner).contains("You must be looking at a salt barrier"), said(owner));
        UUID ownerless = UUID.randomUUID();
        ((SaltBlockEntity) level.m_7702_(new BlockPos(0, 64, 2))).setNetworkId(ownerless);
        data.setHealth(ownerless, 5, 5);
        host.chat(rival, "Confremun Signas");
        assertTrue(said(rival).contains("This barrier cannot be reversed."), said(rival));
        assertEquals(5, data.getHealth(ownerless));
    }

    @Test
    void barrierPushesAnUndeadBackTowardItsLastSafeSpotOrOutOfTheSalt() {
        line(-2, 2);
        host.chat(witch("Warder", 20), "Vis Sera Portus");
        LivingEntity zombie = EntityType.f_20501_.m_20615_(level);
        // The zombie first stands off the salt for one tick, which records a safe spot it can be
        // pushed back to.
        zombie.m_6034_(0.5, 64, 6.5);
        level.m_7967_(zombie);
        host.tick(1);
        zombie.m_6034_(0.5, 64, 2.5);
        host.tick(1);
        // Its last safe spot lies at higher z, so the push is 0.5 along z and nothing along x.
        assertEquals(0.5, zombie.m_20184_().f_82481_, 1e-6);
        assertEquals(0, zombie.m_20184_().f_82479_, 1e-6);
        LivingEntity fresh = EntityType.f_20501_.m_20615_(level);
        fresh.m_6034_(1.8, 64, 2.5);
        level.m_7967_(fresh);
        host.tick(1);
        // A zombie that has never had a safe spot is pushed as (1.0, 0.5, 0.0) instead of back
        // along z.
        assertEquals(List.of(1.0, 0.5, 0.0), List.of(fresh.m_20184_().f_82479_, fresh.m_20184_().f_82480_, fresh.m_20184_().f_82481_));
    }

    @Test
    void eachModeBlocksOnlyItsKindWhileTheBarrierLives() {
        line(0, 5);
        ServerPlayer witch = witch("Sorceress", 20);
        host.chat(witch, "Vis Sera Portus");
        ServerPlayer human = host.join("Human", 0);
        ServerPlayer vampire = host.join("Vampire", 0);
        VariableManager.setSpecies("vampire", vampire);
        LivingEntity zombie = EntityType.f_20501_.m_20615_(level), cow = EntityType.f_20557_.m_20615_(level);
        level.m_7967_(zombie);
        level.m_7967_(cow);
        List<LivingEntity> all = List.of(zombie, cow, witch, human, vampire);
        List<String> names = List.of("zombie", "cow", "witch", "human", "vampire");
        SaltNetworkData data = SaltNetworkData.get(level);
        UUID id = network(0);
        // Each row gives a mode and the entities it must block. "DEAD" sets health to 0 of 10 and
        // keeps the previous mode, HOSTILE, so nobody is blocked.
        String[][] expected = {{"ALL", "[zombie, cow, witch, human, vampire]"}, {"VAMPIRE", "[zombie, vampire]"},
                {"MAGIC", "[witch]"}, {"HUMAN", "[human]"}, {"MOB", "[zombie, cow]"}, {"HOSTILE", "[zombie]"}, {"DEAD", "[]"}};
        for (String[] row : expected) {
            if (row[0].equals("DEAD")) data.setHealth(id, 0, 10); else data.setType(id, row[0]);
            for (int i = 0; i < all.size(); i++) {
                // Each entity stands on its own salt block at x i + 0.5. Its motion is zeroed and
                // maleficium:safe_x removed, so one row's result cannot carry into the next.
                all.get(i).m_6034_(i + 0.5, 64, 2.5);
                all.get(i).m_20334_(0, 0, 0);
                all.get(i).getPersistentData().m_128473_("maleficium:safe_x");
            }
            host.tick(1);
            // An entity counts as blocked when no safe_x was written back during the tick, since
            // the barrier records safe spots only for entities it lets stand there.
            List<String> blocked = names.stream().filter(n -> !all.get(names.indexOf(n)).getPersistentData().m_128441_("maleficium:safe_x")).toList();
            assertEquals(row[1], blocked.toString(), row[0]);
        }
    }

    @Test
    void breakingLiveSaltIsCancelledAndDamagesTheBarrierAtMostTwiceASecond() throws InterruptedException {
        line(-1, 1);
        level.m_46597_(new BlockPos(0, 63, 2), Blocks.f_50069_.m_49966_());
        ServerPlayer player = witch("Breaker", 20);
        host.chat(player, "Vis Sera Portus");
        UUID id = network(0);
        SaltNetworkData data = SaltNetworkData.get(level);
        BlockPos salt = new BlockPos(0, 64, 2), below = new BlockPos(0, 63, 2);
        // Breaking live salt is cancelled but costs the barrier 1 health.
        assertFalse(player.breakBlock(salt));
        assertTrue(said(player).contains("The barrier weakens..."));
        assertFalse(player.breakBlock(salt));
        assertFalse(player.breakBlock(below));
        // The second break and the break of the block underneath come within the same half second,
        // so health stays at 9.
        assertEquals(9, data.getHealth(id));
        // After 510 ms of wall-clock time the limit has passed, so the next break costs 1 more,
        // leaving 8.
        Thread.sleep(510);
        assertFalse(player.breakBlock(salt));
        assertEquals(8, data.getHealth(id));
        // Both the salt and the block under it are still there after every cancelled break.
        assertTrue(level.m_8055_(salt).m_60713_(ModBlocks.SALT_WIRE.get()) && level.m_8055_(below).m_60713_(Blocks.f_50069_));
        host.chat(player, "Confremun Signas");
        // Once reversed, the barrier no longer protects anything, so both breaks go through.
        assertTrue(player.breakBlock(below));
        assertTrue(player.breakBlock(salt));
        assertTrue(level.m_8055_(salt).m_60795_());
    }

    @Test
    void bossBarFollowsTheBarrierLookedAtOrStoodIn() {
        line(-2, 2);
        // A second line, apart from the first, gives a second network and so a second bar.
        line(6, 8);
        ServerPlayer player = witch("Watcher", 20);
        host.chat(player, "Vis Sera Portus");
        host.tick(1);
        assertEquals(1, bars(player).size());
        ServerBossEvent first = bars(player).get(0);
        player.breakBlock(new BlockPos(0, 64, 2));
        host.tick(1);
        // Progress is health over max health: 9 / 10 = 0.9 after one break.
        assertEquals(0.9F, first.m_142717_(), 1e-6);
        player.m_6034_(7.5, 64, 0.5);
        VariableManager.setMagicalEnergy(player, 20);
        host.chat(player, "Vis Sera Portus");
        host.tick(1);
        assertEquals(1, bars(player).size());
        // Casting on the second line swaps the shown bar for a new one, not a reused one.
        assertNotSame(first, bars(player).get(0));
        player.m_146926_(-90F);
        host.tick(1);
        // Looking straight up at x 7.5 shows no bar. Standing inside the first line at z 2.5
        // brings back the first bar object.
        assertTrue(bars(player).isEmpty());
        player.m_6034_(0.5, 64, 2.5);
        host.tick(1);
        assertEquals(List.of(first), bars(player));
    }

    @Test
    void networksSurviveASaveAndReload() {
        line(0, 1);
        ServerPlayer player = witch("Keeper", 41);
        host.chat(player, "Vis Sera Portus MOB");
        // 41 energy gives 20, and the break brings it to 19, so the saved values differ from a
        // fresh cast.
        player.breakBlock(new BlockPos(0, 64, 2));
        UUID id = network(0), ownerless = UUID.randomUUID();
        SaltNetworkData before = SaltNetworkData.get(level);
        before.setHealth(ownerless, 3, 7);
        // Reloading makes SaltNetworkData.get return a new instance, so the values checked below
        // must have gone through a save and load.
        level.m_8895_().reload();
        SaltNetworkData after = SaltNetworkData.get(level);
        assertNotSame(before, after);
        assertEquals(List.of(19, 20, "MOB", player.m_20148_()), List.of(after.getHealth(id), after.getMaxHealth(id), after.getType(id), after.getOwner(id)));
        assertEquals(List.of(3, 7), List.of(after.getHealth(ownerless), after.getMaxHealth(ownerless)));
        // A network with no owner keeps its health across the reload and reads back a null owner.
        assertNull(after.getOwner(ownerless));
    }
}
