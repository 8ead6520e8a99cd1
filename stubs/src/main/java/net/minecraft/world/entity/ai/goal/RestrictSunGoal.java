// Stand-in for RestrictSunGoal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.PathfinderMob;

public class RestrictSunGoal extends Goal {
    public RestrictSunGoal(PathfinderMob a0) {}
}
