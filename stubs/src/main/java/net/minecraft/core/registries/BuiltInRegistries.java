// Stand-in for BuiltInRegistries, so the mod builds and runs here; not the real class.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static DefaultedRegistry<EntityType<?>> f_256780_;
}
