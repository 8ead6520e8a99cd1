// Stand-in for StatType, so the mod builds and runs here; not the real class.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;

public class StatType<T> {
    public Stat<T> m_12902_(T a0) { return null; }
}
