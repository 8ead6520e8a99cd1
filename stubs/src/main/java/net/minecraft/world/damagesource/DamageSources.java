// Stand-in for DamageSources, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity a0) { return null; }
    public DamageSource m_269425_() { return null; }
}
