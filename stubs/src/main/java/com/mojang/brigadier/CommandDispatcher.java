// Stand-in for CommandDispatcher, so the mod builds and runs here; not the real class.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {
    public Object register(LiteralArgumentBuilder<S> a0) { return null; }
}
