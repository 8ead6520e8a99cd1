// Stand-in for SavedData, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.saveddata;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public SavedData() {}
    public CompoundTag m_7176_(CompoundTag a0) { return null; }
    public void m_77762_() {  }
}
