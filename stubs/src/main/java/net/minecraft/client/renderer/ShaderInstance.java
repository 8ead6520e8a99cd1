// Stand-in for Minecraft's ShaderInstance, so the mod builds and runs here; not the real class.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
