// Stand-in for EntityTypeTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static TagKey<EntityType<?>> f_13120_;
}
