// Stand-in for Minecraft's FleeSunGoal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Unlike Minecraft, fleeing needs neither burning nor a bare head, and any roofed spot qualifies
 * without the walk-target weight check.
 */
public class FleeSunGoal extends Goal {
    protected final PathfinderMob f_25214_;
    private final double speedModifier;
    private BlockPos wanted;

    public FleeSunGoal(PathfinderMob mob, double speedModifier) {
        this.f_25214_ = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        return f_25214_.m_5448_() == null && f_25214_.m_9236_().m_46461_() && f_25214_.m_9236_().m_45527_(f_25214_.m_20183_()) && m_25226_();
    }

    protected boolean m_25226_() {
        BlockPos pos = f_25214_.m_20183_();
        for (int i = 0; i < 10; i++) {
            BlockPos candidate = pos.m_7918_(f_25214_.m_217043_().m_188503_(20) - 10, f_25214_.m_217043_().m_188503_(6) - 3, f_25214_.m_217043_().m_188503_(20) - 10);
            if (!f_25214_.m_9236_().m_45527_(candidate)) {
                wanted = candidate;
                return true;
            }
        }
        return false;
    }

    public boolean m_8045_() { return !f_25214_.m_21573_().m_26571_(); }
    public void m_8056_() { f_25214_.m_21573_().m_26519_(wanted.m_123341_() + 0.5, wanted.m_123342_(), wanted.m_123343_() + 0.5, speedModifier); }
}
