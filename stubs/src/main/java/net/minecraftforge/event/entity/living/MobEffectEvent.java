// Stand-in for MobEffectEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class MobEffectEvent extends LivingEvent {
    public MobEffectInstance getEffectInstance() { return null; }
    public static class Added extends MobEffectEvent {
    }
    public static class Applicable extends MobEffectEvent {
    }
}
