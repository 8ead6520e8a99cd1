// Stand-in for Minecraft's Tag, so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    void m_6434_(DataOutput out) throws IOException;
}
