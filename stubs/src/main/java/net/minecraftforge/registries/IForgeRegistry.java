// Stand-in for IForgeRegistry, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    default ResourceLocation getKey(V a0) { return null; }
}
