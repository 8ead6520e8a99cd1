// Stand-in for Minecraft's LevelTimeAccess, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

public interface LevelTimeAccess {
    long m_46468_();
    default int m_46941_() { return (int) (m_46468_() / 24000L % 8L + 8L) % 8; }
}
