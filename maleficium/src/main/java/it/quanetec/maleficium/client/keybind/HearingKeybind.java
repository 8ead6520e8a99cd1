/*
 * Declares the vampire hearing key mapping and registers it when the mod bus fires the key-mapping
 * event; this class has no handler of its own for the key.
 */
package it.quanetec.maleficium.client.keybind;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Vampire hearing, active while held; the mixins read it.
 */
@Mod.EventBusSubscriber(modid = "maleficium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HearingKeybind {
    /**
     * Default key H, under the mod's key category; players may rebind it, so readers must go
     * through this object and not the raw key code.
     */
    public static final KeyMapping VAMPIRE_HEARING_KEY = new KeyMapping(
            "key.maleficium.vampire_hearing",
            GLFW.GLFW_KEY_H,
            "key.categories.maleficium"
    );

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(VAMPIRE_HEARING_KEY);
    }
}
