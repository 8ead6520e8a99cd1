// Stand-in for Minecraft's NeutralMob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    void m_6925_(UUID target);
    void m_7870_(int ticks);
    void m_6703_(LivingEntity mob);
    void m_6710_(LivingEntity target);
    default void m_21662_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
