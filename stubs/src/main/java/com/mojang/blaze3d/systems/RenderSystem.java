// Stand-in for Mojang's RenderSystem, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    /**
     * Every method here does nothing, while the real RenderSystem changes OpenGL state, so nothing
     * is drawn.
     */
    public static void defaultBlendFunc() {}
    public static void disableCull() {}
    public static void disableDepthTest() {}
    public static void enableBlend() {}
    public static void enableCull() {}
    public static void enableDepthTest() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
}
