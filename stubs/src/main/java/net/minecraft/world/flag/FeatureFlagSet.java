// Stand-in for FeatureFlagSet, so the mod builds and runs here; not the real class.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;

public final class FeatureFlagSet {
}
