/*
 * Cancels the pre-render event for the HUD overlay whose id gives air_level, so that overlay is
 * not drawn while the player in f_91074_ counts as any kind of vampire according to SpeciesCheck.
 */
package it.quanetec.maleficium.client.render;

import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium", value = Dist.CLIENT)
public class WaterOverlayHandler {
    @SubscribeEvent
    public static void onRenderAirOverlay(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() == null) return;
        // The check compares the string from m_135815_ to air_level and ignores case.
        if (!"air_level".equalsIgnoreCase(event.getOverlay().id().m_135815_())) return;
        Minecraft mc = Minecraft.m_91087_();
        // With no player there is nothing to check, so the overlay renders as usual.
        if (mc.f_91074_ == null) return;
        if (!SpeciesCheck.isAnyVampire(mc.f_91074_)) return;
        event.setCanceled(true);
    }
}
