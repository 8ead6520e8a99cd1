// Stand-in for Minecraft's ClientAdvancements, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;

public class ClientAdvancements {
    private final ServerPlayer serverPlayer;
    private final Map<Advancement, AdvancementProgress> f_104390_ = new HashMap<>();
    private Advancement f_104392_;

    public ClientAdvancements(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        update();
    }

    public AdvancementList m_104396_() { return manager().f_136023_; }

    /**
     * Copies progress straight from the server player, while Minecraft fills this from advancement
     * packets sent by the server.
     */
    public void update() {
        for (Advancement advancement : manager().m_136028_()) {
            f_104390_.put(advancement, serverPlayer.m_8960_().m_135996_(advancement));
        }
    }

    private ServerAdvancementManager manager() { return serverPlayer.m_20194_().m_129889_(); }
}
