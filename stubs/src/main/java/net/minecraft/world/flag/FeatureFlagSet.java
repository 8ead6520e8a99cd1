// Stand-in for Minecraft's FeatureFlagSet, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
