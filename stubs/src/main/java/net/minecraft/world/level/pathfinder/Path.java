// Stand-in for Path, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;

/**
 * Holds no nodes.
 */
public class Path {
    private final BlockPos target;
    private final boolean reached;

    public Path(BlockPos target, boolean reached) { this.target = target; this.reached = reached; }

    public BlockPos m_77406_() { return target; }
    public boolean m_77403_() { return reached; }
}
