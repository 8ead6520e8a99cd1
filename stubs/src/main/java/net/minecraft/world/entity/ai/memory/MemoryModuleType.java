// Stand-in for MemoryModuleType, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.memory;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.pathfinder.Path;

public class MemoryModuleType<U> {
    public static MemoryModuleType<LivingEntity> f_148194_;
    public static MemoryModuleType<Boolean> f_217768_;
    public static MemoryModuleType<LivingEntity> f_26323_;
    public static MemoryModuleType<GlobalPos> f_26324_;
    public static MemoryModuleType<UUID> f_26334_;
    public static MemoryModuleType<Boolean> f_26335_;
    public static MemoryModuleType<WalkTarget> f_26370_;
    public static MemoryModuleType<LivingEntity> f_26372_;
    public static MemoryModuleType<Boolean> f_26373_;
    public static MemoryModuleType<Path> f_26377_;
    public static MemoryModuleType<DamageSource> f_26381_;
    public static MemoryModuleType<LivingEntity> f_26382_;
    public static MemoryModuleType<LivingEntity> f_26383_;
}
