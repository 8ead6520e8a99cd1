// Stand-in for DamageSource, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    public DamageSource(Holder<DamageType> a0) {}
    public Holder<DamageType> m_269150_() { return null; }
    public Entity m_7639_() { return null; }
}
