// Stand-in for ArgumentBuilder, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S,T>> {
    public T executes(Command<S> a0) { return null; }
    public T requires(Predicate<S> a0) { return null; }
    public T then(ArgumentBuilder<S,?> a0) { return null; }
}
