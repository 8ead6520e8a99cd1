// Stand-in for Mth, so the mod builds and runs here; not the real class.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class Mth {
    public static int m_14045_(int a0, int a1, int a2) { return 0; }
}
