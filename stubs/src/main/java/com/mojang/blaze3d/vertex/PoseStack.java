// Stand-in for PoseStack, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Pose;
import org.joml.Matrix4f;

public class PoseStack {
    public void m_252880_(float a0, float a1, float a2) {  }
    public void m_85836_() {  }
    public void m_85841_(float a0, float a1, float a2) {  }
    public void m_85849_() {  }
    public PoseStack.Pose m_85850_() { return null; }
    public static final class Pose {
        public Matrix4f m_252922_() { return null; }
    }
}
