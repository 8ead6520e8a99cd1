// Stand-in for VertexConsumer, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;
import org.joml.Matrix4f;

public interface VertexConsumer {
    default VertexConsumer m_252986_(Matrix4f a0, float a1, float a2, float a3) { return this; }
    default void m_5752_() {  }
    default VertexConsumer m_85950_(float a0, float a1, float a2, float a3) { return this; }
}
