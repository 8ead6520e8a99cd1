package it.quanetec.maleficium.compat.mca;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.schedule.Schedule;

public final class MCAScheduleCompat {
    private MCAScheduleCompat() {}

    // MCA sets a villager's schedule again whenever it rebuilds the brain, so callers repeat this.
    // The empty schedule is idle around the clock: the villager never turns to rest (sleep).
    public static void forceAlwaysAwakeSchedule(LivingEntity entity) {
        // Each call writes the schedule again, so repeating it after MCA resets the brain is
        // cheap.
        Brain<?> brain = entity.m_6274_();
        brain.m_21912_(Schedule.f_38012_);
        brain.m_21862_(entity.m_9236_().m_46468_(), entity.m_9236_().m_46467_());
        // Runs after the schedule update, so an entity already asleep is also woken.
        if (entity.m_5803_()) {
            entity.m_5796_();
        }
    }
}
