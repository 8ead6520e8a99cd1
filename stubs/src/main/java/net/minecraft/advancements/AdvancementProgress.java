// Stand-in for Minecraft's AdvancementProgress, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final String[][] requirements;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(String[][] requirements) { this.requirements = requirements; }
    public boolean m_8193_() {
        if (requirements.length == 0) return false;
        for (String[] any : requirements) {
            boolean met = false;
            for (String c : any) met |= done.contains(c);
            if (!met) return false;
        }
        return true;
    }
    public boolean m_8196_(String criterion) { return criterion != null && isCriterion(criterion) && done.add(criterion); }
    public boolean m_8209_(String criterion) { return done.remove(criterion); }
    public Iterable<String> m_8220_() { return done; }
    private boolean isCriterion(String name) {
        for (String[] any : requirements) for (String c : any) if (c.equals(name)) return true;
        return false;
    }
    @Override public String toString() { return "AdvancementProgress" + done; }
}
