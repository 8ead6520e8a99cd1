// Stand-in for LivingChangeTargetEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
    public LivingEntity getNewTarget() { return null; }
}
