// Stand-in for Minecraft's VoxelShape, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    VoxelShape(AABB bounds) { this.bounds = bounds; }
    public boolean m_83281_() { return bounds == null; }
    /**
     * An empty shape gives null here; Minecraft's throws UnsupportedOperationException.
     */
    public AABB m_83215_() { return bounds; }
}
