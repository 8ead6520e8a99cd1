// Stand-in for Minecraft's ListTag, so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public ListTag() {}
    @Override public boolean add(Tag tag) { return list.add(tag); }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    public CompoundTag m_128728_(int i) { return i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
