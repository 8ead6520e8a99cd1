// Stand-in for Forge's IGuiOverlay, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.gui.overlay;

@FunctionalInterface
public interface IGuiOverlay {
    void render(Object gui, net.minecraft.client.gui.GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight);
}
