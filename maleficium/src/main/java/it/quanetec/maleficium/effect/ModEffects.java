/*
 * Holds the deferred register of the mod's five mob effects. Each entry pairs a registry name with
 * an effect class, a category and a colour, and no effect is created until register attaches the
 * register to the mod bus. The three vampire effect classes come from effect.vampire through the
 * imports, while VampireBloodEffect and VampiricTransitionEffect come from this package.
 */
package it.quanetec.maleficium.effect;

// The desiccation and broken neck effects are the fuller classes of effect.vampire; these imports
// take precedence over the older classes of the same name in this package.
import it.quanetec.maleficium.effect.vampire.VampireBrokenNeckEffect;
import it.quanetec.maleficium.effect.vampire.VampireDesiccatedEffect;
import it.quanetec.maleficium.effect.vampire.VampireDesiccationEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * The RegistryObjects below only hold their effect once this register has fired on the mod
     * bus.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "maleficium");

    public static final RegistryObject<MobEffect> VAMPIRE_DESICCATION_EFFECT = EFFECTS.register("vampire_desiccation",
            () -> new VampireDesiccationEffect(MobEffectCategory.HARMFUL, 0x6B4A2F));
    public static final RegistryObject<MobEffect> VAMPIRE_DESICCATED_EFFECT = EFFECTS.register("vampire_desiccated",
            () -> new VampireDesiccatedEffect(MobEffectCategory.HARMFUL, 0x3B2A1E));
    public static final RegistryObject<MobEffect> VAMPIRE_BROKEN_NECK_EFFECT = EFFECTS.register("vampire_broken_neck",
            () -> new VampireBrokenNeckEffect(MobEffectCategory.HARMFUL, 0x5C0A0A));
    /**
     * The blood and transition effects are NEUTRAL, unlike the three harmful vampire effects;
     * VampireDeathEvent turns a dying player who has either of them into a vampire.
     */
    public static final RegistryObject<MobEffect> VAMPIRE_BLOOD_EFFECT = EFFECTS.register("vampire_blood",
            () -> new VampireBloodEffect(MobEffectCategory.NEUTRAL, 0x8A0303));
    public static final RegistryObject<MobEffect> ORIGINAL_VAMPIRE_TRANSITION_EFFECT = EFFECTS.register("original_vampire_transition",
            () -> new VampiricTransitionEffect(MobEffectCategory.NEUTRAL, 0x4B0000));

    /**
     * Has to be called during mod construction, before registry events fire, as RegistryHandler
     * does; get() on these objects is only usable afterwards.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
