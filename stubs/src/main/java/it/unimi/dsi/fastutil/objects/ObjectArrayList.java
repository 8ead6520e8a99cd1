// Stand-in for fastutil's ObjectArrayList, so the mod builds and runs here; not the real class.
package it.unimi.dsi.fastutil.objects;

import java.util.ArrayList;
import java.util.Collection;

public class ObjectArrayList<K> extends ArrayList<K> {
    public ObjectArrayList() {}

    public ObjectArrayList(Collection<? extends K> items) { super(items); }
}
