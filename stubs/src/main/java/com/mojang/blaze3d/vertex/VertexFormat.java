// Stand-in for VertexFormat, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class VertexFormat {
    public enum Mode {
        TRIANGLE_FAN, TRIANGLE_STRIP;
    }
}
