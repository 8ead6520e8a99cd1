// Stand-in for Minecraft's Merchant, so the mod builds and runs here; not the real class.
package net.minecraft.world.item.trading;

import net.minecraft.world.entity.player.Player;

public interface Merchant {
    void m_7189_(Player player);
    Player m_7962_();
}
