// Stand-in for Minecraft's LookControl, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    /**
     * Snaps rotation at once and ignores both limits; Minecraft turns gradually over ticks.
     */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        double dx = entity.m_20185_() - f_24937_.m_20185_(), dz = entity.m_20189_() - f_24937_.m_20189_();
        double dy = entity.m_20188_() - f_24937_.m_20188_();
        f_24937_.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        f_24937_.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
