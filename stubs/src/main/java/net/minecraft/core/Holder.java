// Stand-in for Holder, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    default Optional<ResourceKey<T>> m_203543_() { return null; }
    public static class Reference<T> implements Holder<T> {
    }
}
