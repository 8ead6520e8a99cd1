// Stand-in for ResourceKey, so the mod builds and runs here; not the real class.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    public ResourceLocation m_135782_() { return null; }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> a0, ResourceLocation a1) { return null; }
}
