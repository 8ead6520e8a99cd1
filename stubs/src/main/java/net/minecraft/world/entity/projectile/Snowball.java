// Stand-in for Snowball, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Snowball extends Projectile {
    public Snowball(Level a0, LivingEntity a1) {}
}
