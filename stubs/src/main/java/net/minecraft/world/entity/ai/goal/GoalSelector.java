// Stand-in for GoalSelector, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.stream.Stream;
import java.util.function.*;

public class GoalSelector {
    public Set<WrappedGoal> m_148105_() { return null; }
    public void m_25352_(int a0, Goal a1) {  }
    public void m_25363_(Goal a0) {  }
    public Stream<WrappedGoal> m_25386_() { return null; }
}
