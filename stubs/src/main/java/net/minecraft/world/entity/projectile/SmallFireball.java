// Stand-in for Minecraft's SmallFireball, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Projectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double xPower, double yPower, double zPower) {
        this(EntityType.f_20527_, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        m_6686_(xPower, yPower, zPower, 1.0F, 0.0F);
    }

    /**
     * Only entity hits do anything here; Minecraft's small fireball also sets fire where it
     * strikes a block.
     */
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult hit) {
            Entity target = hit.m_82443_();
            target.m_20254_(5);
            target.m_6469_(m_269291_().source("fireball", m_19749_()), 5.0F);
        }
    }
}
