// Stand-in for WalkTarget, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.memory;

import java.util.*;
import java.util.function.*;

public class WalkTarget {
}
