// Stand-in for IForgeEntity, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.extensions;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;

public interface IForgeEntity {
    /**
     * Null here; Forge entities never return null.
     */
    default CompoundTag getPersistentData() { return null; }
}
