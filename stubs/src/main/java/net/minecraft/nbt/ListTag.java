// Stand-in for Minecraft's ListTag, so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.*;

/**
 * Mixed element types are accepted here, with the type read from the first element; the game's
 * list throws on a tag of another type.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public ListTag() {}
    public byte m_7060_() { return 9; }
    public byte m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.list.add(t.m_6426_());
        return copy;
    }
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(m_7264_());
        out.writeInt(list.size());
        for (Tag t : list) t.m_6434_(out);
    }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag tag) { return list.set(i, tag); }
    @Override public void add(int i, Tag tag) { list.add(i, tag); }
    @Override public Tag remove(int i) { return list.remove(i); }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    @Override public String toString() { return list.toString(); }
}
