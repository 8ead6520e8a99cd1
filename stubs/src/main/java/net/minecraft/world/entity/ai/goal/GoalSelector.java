// Stand-in for Minecraft's GoalSelector, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.stream.Stream;

/**
 * Unlike Minecraft, candidates are tried in priority order instead of insertion order, and no
 * flags can be disabled.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void m_25363_(Goal goal) {
        availableGoals.stream().filter(w -> w.m_26015_() == goal && w.m_7620_()).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(w -> w.m_26015_() == goal);
        lockedFlags.values().removeIf(w -> w.m_26015_() == goal);
    }

    public void m_25373_() {
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.m_7620_() && !w.m_8045_()) {
                w.m_8041_();
                lockedFlags.values().removeIf(locked -> locked == w);
            }
        }
        List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
        sorted.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() || !availableGoals.contains(w) || !canReplaceAll(w) || !w.m_8036_()) continue;
            for (Goal.Flag flag : w.m_7684_()) {
                WrappedGoal old = lockedFlags.put(flag, w);
                if (old != null && old != w) old.m_8041_();
            }
            w.m_8056_();
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) if (w.m_7620_()) w.m_8037_();
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (Goal.Flag flag : w.m_7684_()) {
            WrappedGoal locked = lockedFlags.get(flag);
            if (locked != null && locked.m_7620_() && (locked.m_26012_() <= w.m_26012_() || !locked.m_6767_())) return false;
        }
        return true;
    }

    public Set<WrappedGoal> m_148105_() { return availableGoals; }
    public Stream<WrappedGoal> m_25386_() { return availableGoals.stream().filter(WrappedGoal::m_7620_); }
}
