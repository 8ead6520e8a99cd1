// Stand-in for Vec3, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Vec3i;

public class Vec3 {
    public Vec3(double a0, double a1, double a2) {}
    public static Vec3 f_82478_;
    public double f_82479_;
    public double f_82480_;
    public double f_82481_;
    public Vec3 m_82490_(double a0) { return this; }
    public static Vec3 m_82512_(Vec3i a0) { return null; }
    public Vec3 m_82541_() { return this; }
    public Vec3 m_82546_(Vec3 a0) { return this; }
    public Vec3 m_82548_() { return this; }
}
