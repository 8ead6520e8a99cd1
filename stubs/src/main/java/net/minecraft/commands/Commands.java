// Stand-in for Commands, so the mod builds and runs here; not the real class.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String a0) { return null; }
    public static <T> RequiredArgumentBuilder<CommandSourceStack,T> m_82129_(String a0, ArgumentType<T> a1) { return null; }
}
