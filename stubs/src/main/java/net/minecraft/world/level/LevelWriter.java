// Stand-in for LevelWriter, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;

public interface LevelWriter {
    default boolean m_7967_(Entity a0) { return false; }
}
