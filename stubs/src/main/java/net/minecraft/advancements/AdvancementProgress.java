// Stand-in for AdvancementProgress, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;

public class AdvancementProgress {
    public boolean m_8193_() { return false; }
}
