// Stand-in for WrappedGoal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public class WrappedGoal extends Goal {
    public Goal m_26015_() { return null; }
}
