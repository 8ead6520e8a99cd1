/*
 * Defines the blood capability and wires it into Forge. Registration, on the mod bus, registers
 * the BloodCapability type. The Forge-bus handler attaches a fresh BloodCapability to each Mob as
 * it is created. Because BloodCapability is its own provider, the attached object is also what
 * BLOOD lookups on that mob return.
 */
package it.quanetec.maleficium.capability;

import it.quanetec.maleficium.capability.blood.BloodCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class ModCapabilities {
    /**
     * Filled in by CapabilityManager once the type is registered; the anonymous token subclass
     * carries the generic type.
     */
    public static final Capability<BloodCapability> BLOOD = CapabilityManager.get(new CapabilityToken<>() {});

    // Every mob gets a blood pool; MobBloodRegenEvent sizes it from BloodRules (0 = bloodless).
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Players and other living entities that are not a Mob get no blood pool, so BLOOD lookups
        // on them come back empty.
        if (event.getObject() instanceof Mob) {
            event.addCapability(new ResourceLocation("maleficium", "blood"), new BloodCapability());
        }
    }

    /**
     * A separate class because capability registration is a mod-bus event, while the outer class
     * listens on the Forge bus for attachment.
     */
    @Mod.EventBusSubscriber(modid = "maleficium", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(BloodCapability.class);
        }
    }
}
