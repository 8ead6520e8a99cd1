// Stand-in for Mojang's VertexFormat, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    /**
     * Only two modes exist here; the real Mode also has lines, triangles and quads.
     */
    public enum Mode {
        TRIANGLE_FAN, TRIANGLE_STRIP;
    }
}
