// Stand-in for FeatureFlagRegistry, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;

public class FeatureFlagRegistry {
    public FeatureFlagSet m_247355_() { return null; }
}
