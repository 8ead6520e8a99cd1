// Stand-in for Minecraft's Brain, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Schedule;

/**
 * Stores any memory type, whereas Minecraft ignores types the brain did not register, and schedule
 * updates do nothing.
 */
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private Schedule schedule = Schedule.f_38012_;

    public boolean m_21874_(MemoryModuleType<?> type) { return memories.containsKey(type); }
    public <U> void m_21936_(MemoryModuleType<U> type) { memories.remove(type); }
    public <U> void m_21879_(MemoryModuleType<U> type, U value) { if (value == null) memories.remove(type); else memories.put(type, value); }
    public Schedule m_21947_() { return schedule; }
    public void m_21912_(Schedule schedule) { this.schedule = schedule; }
    public void m_21862_(long dayTime, long gameTime) { }
    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
