// Stand-in for FleeSunGoal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.PathfinderMob;

public class FleeSunGoal extends Goal {
    public FleeSunGoal(PathfinderMob a0, double a1) {}
    public boolean m_25226_() { return false; }
}
