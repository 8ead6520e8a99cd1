// Stand-in for Minecraft's Projectile, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        width = height = 0.25F;
    }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }

    /**
     * Ignores the inaccuracy argument, so every shot flies exactly along the given direction;
     * Minecraft adds random spread scaled by it.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        m_20334_(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    public void m_8119_() {
        Vec3 motion = m_20184_();
        AABB swept = m_20191_().m_82369_(motion).m_82400_(1.0D);
        for (Entity hit : m_9236_().m_6249_(this, swept, e -> e instanceof LivingEntity && e != owner && e.m_6084_())) {
            HitResult result = new EntityHitResult(hit);
            if (MinecraftForge.EVENT_BUS != null && MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, result))) continue;
            m_6532_(result);
            m_146870_();
            return;
        }
        super.m_8119_();
        if (f_19797_ > 200) m_146870_();
    }

    protected void m_6532_(HitResult result) { }
}
