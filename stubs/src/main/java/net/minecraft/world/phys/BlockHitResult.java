// Stand-in for BlockHitResult, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    public BlockPos m_82425_() { return null; }
}
