// Stand-in for Mojang's VertexConsumer, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /**
     * Each call ignores its values and returns this; real consumers record the vertex.
     */
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { return this; }
    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) { return this; }
    default void m_5752_() {}
}
