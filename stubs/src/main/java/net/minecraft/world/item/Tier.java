// Stand-in for Minecraft's Tier, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
    float m_6631_();
}
