// Stand-in for Projectile, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;

public abstract class Projectile extends Entity {
    public void m_6686_(double a0, double a1, double a2, float a3, float a4) {  }
}
