/*
 * Runs the maleficium commands through the Host as players joined at a given permission level. It
 * checks the stored XP, the chat feedback and the client-side sync. The last helper returns the
 * newest message shown to a player.
 */
package it.quanetec.maleficium.command;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.network.ModVariables;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Host;

class MaleficiumCommandTest {
    private final Host host = Host.start();

    private String last(ServerPlayer player) {
        List<String> shown = host.messages(player);
        return shown.get(shown.size() - 1);
    }

    @Test
    void levelShowsLevelAndXpTowardTheNext() {
        ServerPlayer player = host.join("Leveller", 4);
        host.command(player, "maleficium modifylevel add xp 620");
        host.command(player, "maleficium level");
        // 620 XP is level 2 (620 / 250) with 120 toward the next 250, each number wrapped in
        // formatting codes.
        assertTrue(last(player).contains("§b2§r") && last(player).contains("§a120§r/§2250"), last(player));
    }

    @Test
    void levelFromTheConsoleIsRefused() {
        // A source with no entity acts as the console, and the level command fails with a
        // player-only message.
        CommandSourceStack console = new CommandSourceStack(host.server(), null, 4);
        host.server().m_129892_().m_230957_(console, "maleficium level");
        assertTrue(console.failures.get(0).getString().contains("can only be executed by a player"));
    }

    @Test
    void modifyLevelAddsSubtractsAndSetsXpAndLevels() {
        ServerPlayer player = host.join("Modifier", 2);
        // Setting level 3 stores 750 XP and subtracting 100 leaves 650; subtracting 9 levels, or
        // 2250 XP, clamps at 0 rather than going negative.
        host.command(player, "maleficium modifylevel set level 3");
        assertEquals(750, VariableManager.getMaleficiumXp(player));
        host.command(player, "maleficium modifylevel subtract xp 100");
        assertEquals(650, VariableManager.getMaleficiumXp(player));
        host.command(player, "maleficium modifylevel subtract level 9");
        assertEquals(0, VariableManager.getMaleficiumXp(player));
        ServerPlayer other = host.join("Target", 0);
        // A player name before the amount targets that player, so one level adds 250 XP to Target.
        host.command(player, "maleficium modifylevel add level Target 1");
        assertEquals(250, VariableManager.getMaleficiumXp(other));
    }

    @Test
    void modifyLevelNeedsOperatorLevelTwoAndAKnownPlayer() {
        ServerPlayer player = host.join("Commoner", 1);
        // At permission level 1 the command changes nothing; at level 2 an unknown name is
        // reported in chat.
        host.command(player, "maleficium modifylevel add xp 10");
        assertEquals(0, VariableManager.getMaleficiumXp(player));
        ServerPlayer op = host.join("Operator", 2);
        host.command(op, "maleficium modifylevel add xp Nobody 10");
        assertTrue(last(op).contains("Player not found."), last(op));
    }

    @Test
    void setMagicReachesTheClientCopyOfThePlayerVariables() {
        ServerPlayer player = host.join("Witch", 0);
        host.command(player, "maleficium setmagic true");
        // After one tick the client's own capability copy shows the flag; turning it off is seen
        // without an extra tick.
        host.tick(1);
        var client = host.client().f_91074_.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        assertTrue(client.hasMagic);
        host.command(player, "maleficium setmagic false");
        assertFalse(host.client().f_91074_.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).hasMagic);
    }
}
