// Stand-in for LivingEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEntity getEntity() { return null; }
    public static class LivingJumpEvent extends LivingEvent {
    }
    public static class LivingTickEvent extends LivingEvent {
    }
}
