// Stand-in for DimensionDataStorage, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    public <T extends SavedData> T m_164861_(Function<CompoundTag,T> a0, Supplier<T> a1, String a2) { return null; }
}
