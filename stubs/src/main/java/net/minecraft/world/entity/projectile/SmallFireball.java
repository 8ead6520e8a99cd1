// Stand-in for SmallFireball, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends Projectile {
    public SmallFireball(Level a0, LivingEntity a1, double a2, double a3, double a4) {}
}
