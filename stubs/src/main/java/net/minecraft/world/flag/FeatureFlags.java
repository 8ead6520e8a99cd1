// Stand-in for FeatureFlags, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;

public class FeatureFlags {
    public static FeatureFlagRegistry f_244280_;
}
