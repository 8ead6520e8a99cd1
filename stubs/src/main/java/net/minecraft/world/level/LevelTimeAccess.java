// Stand-in for LevelTimeAccess, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface LevelTimeAccess {
    default int m_46941_() { return 0; }
}
