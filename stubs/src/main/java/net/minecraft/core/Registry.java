// Stand-in for Minecraft's Registry, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
    ResourceLocation m_7981_(T value);
}
