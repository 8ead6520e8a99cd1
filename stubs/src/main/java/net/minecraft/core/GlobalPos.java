// Stand-in for GlobalPos, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
}
