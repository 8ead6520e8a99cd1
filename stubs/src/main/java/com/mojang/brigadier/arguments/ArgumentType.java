// Stand-in for ArgumentType, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public interface ArgumentType<T> {
}
