// Stand-in for Minecraft's StringRepresentable, so the mod builds and runs here; not the real class.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
