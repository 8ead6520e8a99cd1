/*
 * Registers the give-up key mapping on the mod bus, and on the Forge bus checks it at the end of
 * each client tick, sending a GiveUpC2SPacket with no payload on each new press while a player
 * exists.
 */
package it.quanetec.maleficium.client.keybind;

import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.GiveUpC2SPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Lets a desiccated vampire give up; the server checks the state and kills it.
 */
@Mod.EventBusSubscriber(modid = "maleficium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GiveUpKeybind {
    /**
     * Default key K; it shares the category of the other mod keys.
     */
    public static final KeyMapping GIVE_UP_KEY = new KeyMapping(
            "key.maleficium.give_up",
            GLFW.GLFW_KEY_K,
            "key.categories.maleficium"
    );

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(GIVE_UP_KEY);
    }

    @Mod.EventBusSubscriber(modid = "maleficium", value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Static client state holding the key's state at the end of the previous tick.
         */
        private static boolean wasDown = false;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            // One request per press, not one per tick while held.
            boolean down = GIVE_UP_KEY.m_90857_();
            // Example: a key held on ticks 1 to 3 sends once, at tick 1; releasing and pressing
            // again sends another. With no player the press is still recorded, so a key held while
            // joining sends nothing.
            if (down && !wasDown && Minecraft.m_91087_().f_91074_ != null) {
                ModMessages.sendToServer(new GiveUpC2SPacket());
            }
            // Updated on every END tick, even when nothing is sent.
            wasDown = down;
        }
    }
}
