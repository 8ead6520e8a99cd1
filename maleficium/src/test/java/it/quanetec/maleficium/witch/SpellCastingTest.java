/*
 * Exercises spell casting by chat on a running Host: energy regeneration and its boss bar, the
 * effects and costs of individual spells, and the rules on who may cast. The witch helper joins a
 * player, enables magic by command, sets energy and grants spell advancements. After that, a chat
 * line naming a spell is the cast. Boss bar titles and the newest non-chat message are the visible
 * results the tests read, alongside energy values and persistent data flags.
 */
package it.quanetec.maleficium.witch;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.event.species.witch.spell.MenedekQualSuurentaaEvent;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

class SpellCastingTest {
    private final Host host = Host.start();

    private ServerPlayer witch(String name, int energy, String... spells) {
        // Witches join with 2 as the second argument, unlike the 0 used for plain players in these
        // tests.
        ServerPlayer player = host.join(name, 2);
        host.command(player, "maleficium setmagic true");
        VariableManager.setMagicalEnergy(player, energy);
        for (String spell : spells) SpellUtils.grantSpellAchievement(player, spell);
        return player;
    }

    private List<String> bars(ServerPlayer player) {
        return ServerBossEvent.shownTo(player).stream().map(bar -> bar.m_18861_().getString()).toList();
    }

    private String last(ServerPlayer player) {
        // Vanilla chat lines start with "<", so dropping them keeps the player's own incantation
        // from being read as the spell's reply.
        List<String> shown = host.messages(player).stream().filter(m -> !m.startsWith("<")).toList();
        return shown.get(shown.size() - 1);
    }

    @Test
    void energyRegeneratesWithABarUntilFullAndClearsOnLogoutAndClone() {
        ServerPlayer player = witch("Regen", 10);
        // Energy rises only on the 40th tick: 10 stays 10 after 39 ticks and becomes 12 after one
        // more, which is 2 per 40 ticks.
        host.tick(39);
        assertEquals(10, VariableManager.getMagicalEnergy(player));
        host.tick(1);
        assertEquals(12, VariableManager.getMagicalEnergy(player));
        assertEquals(List.of("Magical Energy 12/100"), bars(player));
        VariableManager.setMagicalEnergy(player, 99);
        // 99 plus 2 would be 101, but it is capped at 100, and the bar is removed once energy is
        // full.
        host.tick(41);
        assertEquals(100, VariableManager.getMagicalEnergy(player));
        assertEquals(List.of(), bars(player));

        // A value above the cap is pulled back to 100 within one tick.
        VariableManager.setMagicalEnergy(player, 150);
        host.tick(1);
        assertEquals(100, VariableManager.getMagicalEnergy(player));
        VariableManager.setMagicalEnergy(player, 50);
        host.tick(1);
        // Posting the logout and clone events directly must remove any bar shown for the player.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertEquals(List.of(), bars(player));
        host.tick(1);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, player, true));
        assertEquals(List.of(), bars(player));

        // A player without magic enabled neither regenerates nor gets a bar.
        ServerPlayer human = host.join("Human", 0);
        VariableManager.setMagicalEnergy(human, 10);
        host.tick(40);
        assertEquals(10, VariableManager.getMagicalEnergy(human));
        assertEquals(List.of(), bars(human));
    }

    @Test
    void luxLucisLightFollowsThePlayerAndWearsOff() {
        ServerPlayer player = witch("Lux", 100, "luxlucis");
        player.m_6034_(0, 64, 0);
        host.chat(player, "lux lucis");
        // The cost is taken at cast time: 100 becomes 80.
        assertEquals(80, VariableManager.getMagicalEnergy(player));
        host.tick(1);
        // The light block sits one above the player's position and moves with them: after a move
        // to x = 3 the old spot is empty and the new one is lit.
        assertTrue(player.m_9236_().m_8055_(new BlockPos(0, 65, 0)).m_60713_(Blocks.f_152480_));
        assertTrue(bars(player).contains("Lux Lucis"));
        player.m_6034_(3, 64, 0);
        host.tick(1);
        assertTrue(player.m_9236_().m_46859_(new BlockPos(0, 65, 0)));
        assertTrue(player.m_9236_().m_8055_(new BlockPos(3, 65, 0)).m_60713_(Blocks.f_152480_));
        // A second cast while active is refused; the refusal is the newest non-chat message.
        host.chat(player, "Lux Lucis");
        assertTrue(last(player).contains("already have Lux Lucis active"), last(player));
        // After 300 ticks the spell has ended and its block and bar are gone.
        host.tick(300);
        assertTrue(host.messages(player).stream().anyMatch(m -> m.contains("Lux Lucis spell has worn off")));
        assertTrue(player.m_9236_().m_46859_(new BlockPos(3, 65, 0)));
        assertFalse(bars(player).contains("Lux Lucis"));
    }

    @Test
    void incendiaLightsTheClickedFaceOnlyWithAnEmptyHand() {
        ServerPlayer player = witch("Pyro", 100, "incendia");
        BlockPos stone = new BlockPos(2, 63, 2);
        player.m_9236_().m_46597_(stone, Blocks.f_50069_.m_49966_());
        host.chat(player, "Incendia");
        // Incendia costs 50 and stays armed, shown by its bar, until used.
        assertEquals(50, VariableManager.getMagicalEnergy(player));
        assertTrue(bars(player).contains("Incendia"));
        // While Items.f_42398_ is held, using the stone places nothing above it. With an empty
        // hand the same use places Blocks.f_50083_ on the clicked face.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        player.useItemOn(stone, Direction.UP, InteractionHand.MAIN_HAND);
        assertTrue(player.m_9236_().m_46859_(stone.m_7494_()));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.useItemOn(stone, Direction.UP, InteractionHand.MAIN_HAND);
        assertTrue(player.m_9236_().m_8055_(stone.m_7494_()).m_60713_(Blocks.f_50083_));
        // The bar is gone on the next tick after the single use.
        host.tick(1);
        assertFalse(bars(player).contains("Incendia"));
    }

    @Test
    void immobilusSnowballFromARightClickInTheAirFreezesTheMobItHits() {
        ServerPlayer player = witch("Freezer", 100, "immobilus");
        player.m_6034_(0.5, 64, 0.5);
        ServerLevel level = (ServerLevel) player.m_9236_();
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        // The zombie stands four blocks from the caster along z.
        zombie.m_6034_(0.5, 64, 4.5);
        level.m_7967_(zombie);
        host.chat(player, "Immobilus");
        // Immobilus costs 80, leaving 20.
        assertEquals(20, VariableManager.getMagicalEnergy(player));
        // Mouse button 1 is pressed and released in the air, and 10 ticks give the projectile time
        // to cover the four blocks.
        host.client().pressMouse(1);
        host.client().releaseMouse(1);
        host.tick(10);
        assertTrue(last(player).contains("Immobilus used!"), last(player));
        // The hit zombie gets f_19597_ at amplifier 255. The f_19613_ duration is checked with ">
        // 90", allowing for ticks already spent.
        assertEquals(255, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(zombie.m_21124_(MobEffects.f_19613_).m_19557_() > 90);
    }

    @Test
    void invisiqueGrowsWithLevel() {
        ServerPlayer player = witch("Ghost", 100, "invisique");
        host.command(player, "maleficium modifylevel set level 5");
        host.chat(player, "Invisique");
        assertEquals(50, VariableManager.getMagicalEnergy(player));
        // At level 5 the f_19609_ effect lasts 400, for a cost of 50.
        assertEquals(400, player.m_21124_(MobEffects.f_19609_).m_19557_());
    }

    @Test
    void menedekSnapsNearbyVampireNecksOriginalsForHalfAsLong() {
        ServerPlayer caster = witch("Breaker", 150, "menedekqualsuurentaa");
        host.command(caster, "maleficium modifylevel set level 5");
        host.chat(caster, "Menedek Qual Suurentaa");
        // With no vampire nearby, the cast is refused and no energy is spent.
        assertTrue(last(caster).contains("No vampire players found nearby"), last(caster));
        assertEquals(150, VariableManager.getMagicalEnergy(caster));
        ServerPlayer vampire = host.join("Near", 0), original = host.join("Old", 0), far = host.join("Far", 0);
        VariableManager.setSpecies("vampire", vampire);
        VariableManager.setSpecies("original_vampire", original);
        VariableManager.setSpecies("vampire", far);
        // The vampire at x = 10 is in range and the one at x = 30 is not; the original keeps its
        // join position.
        vampire.m_6034_(10, 0, 0);
        far.m_6034_(30, 0, 0);
        host.server().m_129783_().m_8615_(13000);
        host.chat(caster, "Menedek Qual Suurentaa");
        assertEquals(0, VariableManager.getMagicalEnergy(caster));
        assertEquals(400, vampire.m_21124_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()).m_19557_());
        // Originals get half the plain vampire's duration: 400 against 200.
        assertEquals(200, original.m_21124_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()).m_19557_());
        assertNull(far.m_21124_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()));
        host.tick(29);
        // The particle counter still holds 1 after 29 ticks, and the key is removed on the 30th.
        assertEquals(1, vampire.getPersistentData().m_128451_(MenedekQualSuurentaaEvent.PARTICLE_TICKS_KEY));
        host.tick(1);
        assertFalse(vampire.getPersistentData().m_128441_(MenedekQualSuurentaaEvent.PARTICLE_TICKS_KEY));
    }

    @Test
    void castingNeedsTheSpellEnoughEnergyAndAWitchNotAVampire() {
        // 79 energy is one short of the 80 Immobilus needs, so the cast is refused and nothing is
        // spent.
        ServerPlayer player = witch("Novice", 79, "immobilus");
        host.chat(player, "Immobilus");
        assertTrue(last(player).contains("not have enough magical energy"), last(player));
        assertEquals(79, VariableManager.getMagicalEnergy(player));
        // Lux Lucis was not granted, so casting it also leaves energy untouched.
        host.chat(player, "Lux Lucis");
        assertEquals(79, VariableManager.getMagicalEnergy(player));

        ServerPlayer heretic = witch("Heretic", 100, "luxlucis");
        VariableManager.setSpecies("vampire", heretic);
        host.chat(heretic, "Lux Lucis");
        assertEquals(100, VariableManager.getMagicalEnergy(heretic));
        // ENABLE_HERETICS is shared config, so it is reset in finally to keep later tests on the
        // default.
        MaleficiumCommonConfigs.ENABLE_HERETICS.set(true);
        try {
            host.chat(heretic, "Lux Lucis");
        } finally {
            MaleficiumCommonConfigs.ENABLE_HERETICS.set(false);
        }
        assertEquals(80, VariableManager.getMagicalEnergy(heretic));

        ServerPlayer human = host.join("Mundane", 0);
        SpellUtils.grantSpellAchievement(human, "luxlucis");
        host.chat(human, "Lux Lucis");
        // A player without magic enabled gets nothing from a granted spell: the active flag stays
        // unset.
        assertFalse(human.getPersistentData().m_128471_("MaleficiumLuxLucisActive"));
    }
}
