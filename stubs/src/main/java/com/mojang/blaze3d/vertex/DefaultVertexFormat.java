// Stand-in for DefaultVertexFormat, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class DefaultVertexFormat {
    public static VertexFormat f_85815_;
}
