// Stand-in for DefaultedRegistry, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface DefaultedRegistry<T> extends Registry<T> {
}
