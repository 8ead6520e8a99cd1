// Stand-in for Minecraft's PathNavigation, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Path path;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; this.f_26495_ = level; }

    /**
     * Builds a one-point path straight to the block with no search, so it never returns null here;
     * Minecraft's navigation searches for a route and can return null when none exists.
     */
    public Path m_7864_(BlockPos pos, int accuracy) { return new Path(pos, false); }
    public Path m_6570_(Entity entity, int accuracy) { return new Path(entity.m_20183_(), false); }

    public boolean m_26536_(Path path, double speed) {
        if (path == null) { this.path = null; return false; }
        this.path = path;
        this.targetEntity = null;
        this.speedModifier = speed;
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(m_7864_(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        boolean ok = m_26536_(m_6570_(entity, 1), speed);
        targetEntity = entity;
        return ok;
    }

    public boolean m_26571_() { return path == null; }
    public void m_26573_() { path = null; targetEntity = null; }
    public Path m_26570_() { return path; }

    /**
     * Each call moves the mob by setting its position along a straight line, through any blocks,
     * and faces it along that line. Minecraft instead follows the path's nodes through the mob's
     * movement control.
     */
    public void m_7638_() {
        if (path == null) return;
        double tx, ty, tz;
        if (targetEntity != null) {
            tx = targetEntity.m_20185_(); ty = targetEntity.m_20186_(); tz = targetEntity.m_20189_();
        } else {
            BlockPos t = path.m_77406_();
            tx = t.m_123341_() + 0.5; ty = t.m_123342_(); tz = t.m_123343_() + 0.5;
        }
        double dx = tx - f_26494_.m_20185_(), dy = ty - f_26494_.m_20186_(), dz = tz - f_26494_.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double stop = targetEntity != null ? (f_26494_.m_20205_() + targetEntity.m_20205_()) / 2 + 0.5 : 0.5;
        if (dist <= stop) { m_26573_(); return; }
        double step = Math.min(dist - stop, Math.max(0.1, f_26494_.m_21133_(Attributes.f_22279_) * speedModifier));
        f_26494_.m_6034_(f_26494_.m_20185_() + dx / dist * step, f_26494_.m_20186_() + dy / dist * step, f_26494_.m_20189_() + dz / dist * step);
        f_26494_.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
    }
}
