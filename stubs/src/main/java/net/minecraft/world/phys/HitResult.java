// Stand-in for HitResult, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public abstract class HitResult {
    public HitResult.Type m_6662_() { return null; }
    public enum Type {
        BLOCK;
    }
}
