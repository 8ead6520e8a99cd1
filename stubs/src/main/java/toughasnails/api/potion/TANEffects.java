// Stand-in for Tough As Nails' TANEffects, so the mod builds and runs here; not the real class.
package toughasnails.api.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TANEffects {
    public static MobEffect THIRST = new MobEffect(MobEffectCategory.HARMFUL, 0x76DB4C) {};
}
