// Stand-in for Registries, so the mod builds and runs here; not the real class.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class Registries {
    public static ResourceKey<Registry<DamageType>> f_268580_;
}
