// Stand-in for AABB, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class AABB {
    public double f_82288_;
    public double f_82290_;
    public double f_82291_;
    public double f_82293_;
    public AABB m_82400_(double a0) { return this; }
}
