/*
 * Builds the modifylevel command tree for permission level 2: an action of add, subtract or set,
 * then a unit of xp or level, then either a player and an amount or only an amount aimed at the
 * caller. run resolves the target and the amount, maps the action to a numeric code and hands an
 * XP amount to VariableManager.setMaleficiumXp, converting levels to XP first. Success goes back
 * to the source; a player that cannot be found gives an error and result 0.
 */
package it.quanetec.maleficium.command.subcommands.maleficium;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModifyLevelCommand {
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("modifylevel")
                .requires(cs -> cs.m_6761_(2)); // OP level 2
        // The nested loops give 3 x 2 = 6 action and unit nodes, and each lambda captures its own
        // action and option values for run.
        for (String action : new String[]{"add", "subtract", "set"}) {
            LiteralArgumentBuilder<CommandSourceStack> actionNode = Commands.m_82127_(action);
            for (String option : new String[]{"xp", "level"}) {
                // Each unit node has two sibling branches: player then amount, or amount alone.
                // hasPlayerArg tells run which branch matched.
                LiteralArgumentBuilder<CommandSourceStack> optionNode = Commands.m_82127_(option)
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                        .executes(ctx -> run(ctx, action, option, true))))
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                .executes(ctx -> run(ctx, action, option, false)));
                actionNode.then(optionNode);
            }
            root.then(actionNode);
        }
        return root;
    }

    private static int run(CommandContext<CommandSourceStack> context, String action, String option, boolean hasPlayerArg) {
        try {
            ServerPlayer target;
            int amount;
            if (hasPlayerArg) {
                target = EntityArgument.m_91474_(context, "player");
                amount = IntegerArgumentType.getInteger(context, "amount");
            } else {
                // Without a player argument the caller must be a player; a non-player source gets
                // its own error here.
                try {
                    target = context.getSource().m_81375_();
                } catch (CommandSyntaxException error) {
                    context.getSource().m_81352_(Component.m_237113_("§8[§7Maleficium§8]§r You must specify a player."));
                    return 0;
                }
                amount = IntegerArgumentType.getInteger(context, "amount");
            }

            int actionCode;
            switch (action) {
                case "add" -> actionCode = 0;
                case "subtract" -> actionCode = 1;
                // The codes are 0 for add, 1 for subtract and 2 for set, and setMaleficiumXp
                // decides what they mean. Only the three literals reach this switch, so the
                // default always means set.
                default -> actionCode = 2;
            }

            if ("xp".equalsIgnoreCase(option)) {
                VariableManager.setMaleficiumXp(target, amount, actionCode);
            } else {
                // Levels become XP before the call; for example, add level 2 passes 2 x
                // XP_PER_LEVEL with code 0.
                int xpAmount = amount * VariableManager.XP_PER_LEVEL;
                VariableManager.setMaleficiumXp(target, xpAmount, actionCode);
            }

            String playerName = target.m_7755_().getString();
            // The message echoes the amount as typed, so it is in levels when level was chosen,
            // not the converted XP.
            String msg = String.format("§8[§7Maleficium§8]§r Success! %s: %s %s %s", playerName, action, option, amount);
            context.getSource().m_288197_(() -> Component.m_237113_(msg), true);
            return 1;

        } catch (CommandSyntaxException error) {
            context.getSource().m_81352_(Component.m_237113_("§8[§7Maleficium§8]§r Player not found."));
            return 0;
        }
    }
}
