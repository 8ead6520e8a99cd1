// Stand-in for RequiredArgumentBuilder, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class RequiredArgumentBuilder<S,T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S,T>> {
}
