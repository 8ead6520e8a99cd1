package it.quanetec.maleficium.command.subcommands.maleficium;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class LevelCommand {
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("level")
                .executes(LevelCommand::run);
    }

    private static int run(CommandContext<CommandSourceStack> context) {
        try {
            // m_81375_ throws CommandSyntaxException for a source that is not a player, and the
            // catch turns that into the error reply.
            ServerPlayer player = context.getSource().m_81375_();

            // Level and total XP are read separately from VariableManager, so the two values
            // together give progress.
            int level = VariableManager.getMaleficiumLevel(player);
            int xpPoints = VariableManager.getMaleficiumXp(player);
            // Progress is total XP minus level times XP_PER_LEVEL; for example, level 3 with 820
            // XP and a per-level value of 250 gives 820 - 750 = 70.
            int pointsOverLevel = xpPoints - (level * VariableManager.XP_PER_LEVEL);

            context.getSource().m_288197_(
                    () -> Component.m_237113_(
                            String.format(
                                    "§8[§7Maleficium§8]§r Your current level is: §b%s§r! (XP: §a%s§r/§2250§r)",
                                    level, pointsOverLevel
                            )
                    ),
                    false
            );

            return 1;
        } catch (CommandSyntaxException e) {
            context.getSource().m_81352_(
                    Component.m_237113_(
                            "§8[§7Maleficium§8]§r This command can only be executed by a player."
                    )
            );
            return 0;
        }
    }
}
