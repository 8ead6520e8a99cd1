// Stand-in for Tough As Nails' TANDamageTypes, so the mod builds and runs here; not the real class.
package toughasnails.api.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class TANDamageTypes {
    public static final ResourceKey<DamageType> HYPERTHERMIA = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("toughasnails", "hyperthermia"));
    public static final ResourceKey<DamageType> THIRST = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("toughasnails", "thirst"));
}
