/*
 * Declares the mod's sound events in a DeferredRegister under the maleficium namespace. register
 * attaches that register to an event bus. A_THOUSAND_YEARS is added during class initialization,
 * which runs before any call to register can execute.
 */
package it.quanetec.maleficium.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "maleficium");

    public static final RegistryObject<SoundEvent> A_THOUSAND_YEARS =
            registerSoundEvents("a_thousand_years");

    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        ResourceLocation id = new ResourceLocation("maleficium", name);
        // The supplier builds the SoundEvent lazily, and the same name serves as both the registry
        // key and the resource path.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
