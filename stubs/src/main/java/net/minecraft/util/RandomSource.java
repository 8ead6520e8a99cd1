// Stand-in for RandomSource, so the mod builds and runs here; not the real class.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public interface RandomSource {
    default float m_188501_() { return 0; }
    default int m_188503_(int a0) { return 0; }
}
