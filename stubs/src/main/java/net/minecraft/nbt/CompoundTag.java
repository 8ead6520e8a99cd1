// Stand-in for Minecraft's CompoundTag, so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.*;

/**
 * Plain numbers and strings are kept as Java objects rather than tag objects, and only tag ids 1
 * to 6 and 8 to 11 are handled, so byte and long arrays cannot be stored or read here, though the
 * game supports them.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag() {}
    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }
    public Set<String> m_128431_() { return values.keySet(); }
    public boolean m_128456_() { return values.isEmpty(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean m_128425_(String key, int type) {
        byte id = id(values.get(key));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }
    public void m_128473_(String key) { values.remove(key); }
    public Tag m_128365_(String key, Tag tag) { Object old = values.put(key, tag); return old instanceof Tag t ? t : null; }
    /**
     * A key holding a number or string gives null here, while the game returns the matching
     * numeric or string tag.
     */
    public Tag m_128423_(String key) { return values.get(key) instanceof Tag t ? t : null; }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        values.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public boolean m_128403_(String key) { return values.get(key) instanceof int[] a && a.length == 4; }
    public UUID m_128342_(String key) {
        if (!(values.get(key) instanceof int[] a) || a.length != 4) throw new IllegalArgumentException("Expected UUID-Tag to be of length 4, but found 0.");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public byte m_128445_(String key) { return number(key).byteValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }
    public CompoundTag m_128391_(CompoundTag other) {
        other.values.forEach((k, v) -> {
            if (v instanceof CompoundTag c && values.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else values.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v);
        });
        return this;
    }

    static byte id(Object v) {
        return (byte) (v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
                : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof Tag t ? t.m_7060_() : v instanceof int[] ? 11 : 0);
    }

    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeByte(id(e.getValue()));
            out.writeUTF(e.getKey());
            write(e.getValue(), out);
        }
        out.writeByte(0);
    }

    static void write(Object v, DataOutput out) throws IOException {
        if (v instanceof Byte b) out.writeByte(b);
        else if (v instanceof Short s) out.writeShort(s);
        else if (v instanceof Integer i) out.writeInt(i);
        else if (v instanceof Long l) out.writeLong(l);
        else if (v instanceof Float f) out.writeFloat(f);
        else if (v instanceof Double d) out.writeDouble(d);
        else if (v instanceof String s) out.writeUTF(s);
        else if (v instanceof Tag t) t.m_6434_(out);
        else if (v instanceof int[] a) { out.writeInt(a.length); for (int i : a) out.writeInt(i); }
    }

    static Object read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9: {
                ListTag list = new ListTag();
                byte elementType = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add((Tag) read(elementType, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    tag.values.put(key, read(t, in));
                }
                return tag;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return a;
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    /**
     * Equality compares the text form, so entry order matters and an int 1 equals a long 1 here;
     * the game compares the entry maps, where order is ignored and an int tag never equals a long
     * tag.
     */
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && toString().equals(c.toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        // The text lacks the game's SNBT type suffixes and key quoting.
        values.forEach((k, v) -> j.add(k + ":" + (v instanceof int[] a ? Arrays.toString(a) : v instanceof String s ? "\"" + s + "\"" : v)));
        return j.toString();
    }
}
