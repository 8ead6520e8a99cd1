// Stand-in for BlockPos, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class BlockPos extends Vec3i {
    public BlockPos(int a0, int a1, int a2) {}
    public long m_121878_() { return 0; }
    public BlockPos m_121945_(Direction a0) { return this; }
    public BlockPos m_122012_() { return this; }
    public BlockPos m_122019_() { return this; }
    public static BlockPos m_122022_(long a0) { return null; }
    public BlockPos m_122024_() { return this; }
    public BlockPos m_122029_() { return this; }
    public BlockPos m_7494_() { return this; }
    public BlockPos m_7918_(int a0, int a1, int a2) { return this; }
}
