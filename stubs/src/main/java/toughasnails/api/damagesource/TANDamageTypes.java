// Stand-in for TANDamageTypes, so the mod builds and runs here; not the real class.
package toughasnails.api.damagesource;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class TANDamageTypes {
    public static ResourceKey<DamageType> HYPERTHERMIA;
    public static ResourceKey<DamageType> THIRST;
}
