// Stand-in for Forge's VanillaGuiOverlay, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR, CROSSHAIR, BOSS_EVENT_PROGRESS, EXPERIENCE_BAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL, AIR_LEVEL,
    POTION_ICONS, CHAT_PANEL;

    /**
     * Renders nothing, unlike Forge's vanilla overlays.
     */
    private final NamedGuiOverlay type =
            new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT)), (gui, graphics, partialTick, width, height) -> {});

    public ResourceLocation id() { return type.id(); }

    public NamedGuiOverlay type() { return type; }
}
