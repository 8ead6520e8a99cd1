// Stand-in for BlockGetter, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    default BlockEntity m_7702_(BlockPos a0) { return null; }
    default BlockState m_8055_(BlockPos a0) { return null; }
}
