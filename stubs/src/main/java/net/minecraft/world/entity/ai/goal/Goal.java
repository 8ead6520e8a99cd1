// Stand-in for Goal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public abstract class Goal {
    public Goal() {}
    public int m_183277_(int a0) { return 0; }
    public boolean m_183429_() { return false; }
    public void m_7021_(EnumSet<Goal.Flag> a0) {  }
    public boolean m_8036_() { return false; }
    public void m_8037_() {  }
    public void m_8041_() {  }
    public boolean m_8045_() { return false; }
    public void m_8056_() {  }
    public enum Flag {
        JUMP, LOOK, MOVE;
    }
}
