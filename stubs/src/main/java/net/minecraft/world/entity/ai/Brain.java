// Stand-in for Brain, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    public boolean m_21874_(MemoryModuleType<?> a0) { return false; }
    public <U> void m_21936_(MemoryModuleType<U> a0) {  }
}
