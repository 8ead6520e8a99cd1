// Stand-in for Minecraft's FeatureFlags, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
}
