// Stand-in for TagsProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public abstract class TagsProvider<T> implements DataProvider {
    public String m_6055_() { return null; }
    public void m_6577_(HolderLookup.Provider a0) {  }
    public interface TagLookup<T> {
    }
}
