/*
 * Client-side compulsion input. The key mapping is registered on the mod bus, and two Forge-bus
 * handlers use it. Each client tick, with a player present and no screen open, the selection state
 * is cleared for non-vampires, and a vampire holding the key gets the selection screen. While a
 * compulsion is active, interaction clicks on a living entity are cancelled and turned into
 * CompulsionC2SPacket requests. ClientCompulsionState keeps the selected type and, for attack, the
 * first chosen creature between clicks.
 */
package it.quanetec.maleficium.client.keybind;

import it.quanetec.maleficium.client.gui.CompulsionSelectionScreen;
import it.quanetec.maleficium.client.state.ClientCompulsionState;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.CompulsionC2SPacket;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Vampire compulsion: holding the key opens the compulsion wheel; with a compulsion selected, a
 * click on a creature applies it (attack takes two clicks: the creature, then its victim).
 */
@Mod.EventBusSubscriber(modid = "maleficium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CompulsionKeybind {
    /**
     * Default key V, under the mod's key category; players can rebind it, so its state must be
     * read through this object.
     */
    public static final KeyMapping COMPEL_KEY = new KeyMapping(
            "key.maleficium.compel",
            GLFW.GLFW_KEY_V,
            "key.categories.maleficium"
    );

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(COMPEL_KEY);
    }

    @Mod.EventBusSubscriber(modid = "maleficium", value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick, at the END phase only.
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // No player means no world is loaded; an open screen, including the compulsion screen
            // itself, keeps it from being opened again every tick while the key stays down.
            if (mc.f_91074_ == null || mc.f_91080_ != null) return;

            // Runs every eligible tick, before the key check and whether or not the key is down.
            ClientCompulsionState.clearIfNotVampire();
            // The screen picks the ability when the key is released over it.
            if (COMPEL_KEY.m_90857_() && SpeciesCheck.isAnyVampire(mc.f_91074_)) {
                mc.m_91152_(new CompulsionSelectionScreen());
            }
        }

        @SubscribeEvent
        public static void onClick(InputEvent.InteractionKeyMappingTriggered event) {
            Minecraft mc = Minecraft.m_91087_();
            // Pick-block clicks pass through untouched, and so does every click while no
            // compulsion is selected.
            if (!ClientCompulsionState.isActive() || event.isPickBlock()) return;
            // Clicks not aimed at a living entity are left to the game and keep the current
            // selection.
            if (!(mc.f_91076_ instanceof LivingEntity target)) return;

            // The click only chooses the target: nothing is hit or used.
            event.setCanceled(true);
            String type = ClientCompulsionState.getSelectedType();
            // Second click of an attack: the stored attacker and this target go out together in
            // one packet.
            if (ClientCompulsionState.isAttackPending()) {
                ModMessages.sendToServer(new CompulsionC2SPacket(type, ClientCompulsionState.getPendingAttacker(), target.m_20148_()));
            } else if ("attack".equals(type)) {
                // First click of an attack: the attacker is stored and the method returns before
                // clear, so the state survives until the victim is clicked.
                ClientCompulsionState.setPendingAttacker(target.m_20148_());
                return;
            } else {
                // Every other type targets only this creature and sends null as the second UUID.
                ModMessages.sendToServer(new CompulsionC2SPacket(type, target.m_20148_(), null));
            }
            // Reached after each sent packet, so every compulsion needs a fresh selection.
            ClientCompulsionState.clear();
        }
    }
}
