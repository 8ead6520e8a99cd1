// Stand-in for Mojang's PoseStack, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Pose pose = new Pose();

    /**
     * These four do nothing, so the pose matrix stays the identity; the real PoseStack applies and
     * stacks transforms.
     */
    public void m_252880_(float x, float y, float z) {}
    public void m_85836_() {}
    public void m_85841_(float x, float y, float z) {}
    public void m_85849_() {}
    public PoseStack.Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f m_252922_() { return matrix; }
    }
}
