// Stand-in for Minecraft's ConfiguredFeature, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
}
