// Stand-in for Registry, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    default Holder.Reference<T> m_246971_(ResourceKey<T> a0) { return null; }
    default ResourceLocation m_7981_(T a0) { return null; }
}
