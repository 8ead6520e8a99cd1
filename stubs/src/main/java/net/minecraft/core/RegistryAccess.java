// Stand-in for RegistryAccess, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> a0) { return null; }
}
