// Stand-in for Minecraft's FeatureFlagRegistry, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet all = new FeatureFlagSet();

    public FeatureFlagSet m_247355_() { return all; }
}
