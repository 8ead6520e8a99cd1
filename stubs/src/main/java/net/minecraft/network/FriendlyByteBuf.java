// Stand-in for Minecraft's FriendlyByteBuf, so the mod builds and runs here; not the real class.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    public FriendlyByteBuf m_130072_(String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String too big (was " + s.length() + ", max " + max + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // The byte length goes out as a four-byte int, where the game writes a VarInt, so these
        // bytes differ from the game's wire format.
        writeInt(b.length);
        writeBytes(b);
        return this;
    }
    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); }
    public String m_130136_(int max) {
        byte[] b = new byte[readInt()];
        readBytes(b);
        String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > max) throw new IllegalArgumentException("String too big (was " + s.length() + ", max " + max + ")");
        return s;
    }
    public String m_130277_() { return m_130136_(32767); }
    public FriendlyByteBuf m_130077_(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) { writeByte(0); return this; }
        try { NbtIo.m_128941_(tag, new ByteBufOutputStream(this)); } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
        return this;
    }
    public CompoundTag m_130260_() {
        int start = readerIndex();
        if (readByte() == 0) return null;
        readerIndex(start);
        // No size limit applies while reading here; the game reads network NBT under a size quota.
        try { return NbtIo.m_128928_(new ByteBufInputStream(this)); } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
    }
}
