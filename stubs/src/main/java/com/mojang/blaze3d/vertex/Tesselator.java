// Stand-in for Tesselator, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class Tesselator {
    public static Tesselator m_85913_() { return null; }
    public BufferBuilder m_85915_() { return null; }
}
