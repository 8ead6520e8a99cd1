// Stand-in for IntegerArgumentType, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType implements ArgumentType<Integer> {
    public static int getInteger(CommandContext<?> a0, String a1) { return 0; }
    public static IntegerArgumentType integer() { return null; }
}
