// Stand-in for LevelReader, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos a0) { return false; }
    default RegistryAccess m_9598_() { return null; }
}
