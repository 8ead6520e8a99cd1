// Stand-in for PathNavigation, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.navigation;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    public boolean m_26536_(Path a0, double a1) { return false; }
    public boolean m_26571_() { return false; }
    public void m_26573_() {  }
    public boolean m_5624_(Entity a0, double a1) { return false; }
    public Path m_6570_(Entity a0, int a1) { return null; }
}
