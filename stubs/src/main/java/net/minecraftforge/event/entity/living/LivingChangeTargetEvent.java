// Stand-in for Forge's LivingChangeTargetEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget, ILivingTargetType targetType) {
        super(entity);
        // Has no setter and drops targetType, unlike Forge, where listeners can redirect the
        // target.
        this.newTarget = originalTarget;
    }

    public LivingEntity getNewTarget() { return newTarget; }

    public interface ILivingTargetType {
    }

    public enum LivingTargetType implements ILivingTargetType {
        MOB_TARGET, BEHAVIOR_TARGET
    }
}
