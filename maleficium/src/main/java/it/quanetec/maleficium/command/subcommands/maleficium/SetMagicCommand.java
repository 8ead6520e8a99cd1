/*
 * Builds the "setmagic <value>" literal, to be attached under a parent command. Its boolean
 * argument sets the calling player's hasMagic flag in the player-variables capability and then
 * calls syncPlayerVariables. When the source is not a player, it reports an error instead and
 * returns 0.
 */
package it.quanetec.maleficium.command.subcommands.maleficium;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import it.quanetec.maleficium.network.ModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetMagicCommand {
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        // Only the argument node has executes, so "setmagic" on its own is rejected by Brigadier
        // as incomplete.
        return Commands.m_82127_("setmagic")
                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                        .executes(SetMagicCommand::run));
    }

    /**
     * Gives or takes away the caller's magic.
     */
    private static int run(CommandContext<CommandSourceStack> context) {
        try {
            // Throws CommandSyntaxException when the source is not a player, such as the server
            // console or a command block; the catch below handles it.
            ServerPlayer player = context.getSource().m_81375_();
            boolean hasMagic = BoolArgumentType.getBool(context, "value");

            // If the player lacks the capability, nothing changes, yet the success message below
            // is still sent.
            player.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
                vars.hasMagic = hasMagic;
                vars.syncPlayerVariables(player);
            });

            // The text uses § formatting codes, and hasMagic prints as true or false.
            context.getSource().m_288197_(
                    () -> Component.m_237113_("§8[§7Maleficium§8]§r Magic set to: §b" + hasMagic + "§r!"),
                    false
            );
            // 1 means success and 0 failure in Brigadier's result count.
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
