// Stand-in for Minecraft's ParticleOptions, so the mod builds and runs here; not the real class.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
