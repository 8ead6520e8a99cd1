// Stand-in for EntityArgument, so the mod builds and runs here; not the real class.
package net.minecraft.commands.arguments;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91466_() { return null; }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> a0, String a1) throws CommandSyntaxException { return null; }
}
