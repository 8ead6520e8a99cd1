// Stand-in for Pose, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public enum Pose {
    DYING, STANDING;
}
