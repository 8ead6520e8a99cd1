// Stand-in for MemoryModuleType, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.memory;

import java.util.*;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Constants here are plain objects with no codec or registry entry, unlike Minecraft's.
 */
public class MemoryModuleType<U> {
    public static final MemoryModuleType<LivingEntity> f_148194_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Boolean> f_217768_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26323_ = new MemoryModuleType<>();
    public static final MemoryModuleType<GlobalPos> f_26324_ = new MemoryModuleType<>();
    public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Boolean> f_26335_ = new MemoryModuleType<>();
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Boolean> f_26373_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Path> f_26377_ = new MemoryModuleType<>();
    public static final MemoryModuleType<DamageSource> f_26381_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26382_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26383_ = new MemoryModuleType<>();
}
