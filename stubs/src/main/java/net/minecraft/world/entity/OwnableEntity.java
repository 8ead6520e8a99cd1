// Stand-in for Minecraft's OwnableEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public interface OwnableEntity {
    UUID m_21805_();
    Level m_9236_();
    default LivingEntity m_269323_() {
        UUID owner = m_21805_();
        if (owner == null) return null;
        for (net.minecraft.world.entity.player.Player player : m_9236_().m_6907_()) if (owner.equals(player.m_20148_())) return player;
        return null;
    }
}
