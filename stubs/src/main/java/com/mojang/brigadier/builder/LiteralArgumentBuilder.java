// Stand-in for LiteralArgumentBuilder, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
}
