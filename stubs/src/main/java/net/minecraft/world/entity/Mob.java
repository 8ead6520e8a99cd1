// Stand-in for Mob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public abstract class Mob extends LivingEntity {
    public GoalSelector f_21345_;
    public GoalSelector f_21346_;
    public boolean m_21444_(BlockPos a0) { return false; }
    public boolean m_21525_() { return false; }
    public void m_21557_(boolean a0) {  }
    public void m_21561_(boolean a0) {  }
    public LookControl m_21563_() { return null; }
    public void m_21564_(float a0) {  }
    public void m_21570_(float a0) {  }
    public PathNavigation m_21573_() { return null; }
    public LivingEntity m_5448_() { return null; }
    public void m_6710_(LivingEntity a0) {  }
}
