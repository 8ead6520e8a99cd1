// Stand-in for LivingAttackEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.damagesource.DamageSource;

public class LivingAttackEvent extends LivingEvent {
    public DamageSource getSource() { return null; }
}
