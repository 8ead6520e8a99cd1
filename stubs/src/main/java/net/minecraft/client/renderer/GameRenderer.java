// Stand-in for Minecraft's GameRenderer, so the mod builds and runs here; not the real class.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Always null here; Minecraft returns its loaded shader.
     */
    public static ShaderInstance m_172811_() { return null; }
}
