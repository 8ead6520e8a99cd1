/*
 * Registers the root maleficium command and attaches the level, setmagic and modifylevel nodes,
 * each built by its class's register method. The root sets no permission rule of its own, so any
 * such rule comes from those builders.
 */
package it.quanetec.maleficium.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import it.quanetec.maleficium.command.subcommands.maleficium.LevelCommand;
import it.quanetec.maleficium.command.subcommands.maleficium.ModifyLevelCommand;
import it.quanetec.maleficium.command.subcommands.maleficium.SetMagicCommand;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MaleficiumCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(
                Commands.m_82127_("maleficium")
                        .then(LevelCommand.register())
                        .then(SetMagicCommand.register())
                        .then(ModifyLevelCommand.register())
        );
    }
}
