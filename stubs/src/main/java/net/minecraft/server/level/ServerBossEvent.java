// Stand-in for Minecraft's ServerBossEvent, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private static final Set<ServerBossEvent> ALL = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
        ALL.add(this);
    }
    /**
     * Adding, removing or hiding only changes fields here; the game also sends boss bar packets to
     * the affected players.
     */
    public void m_6543_(ServerPlayer player) { players.add(player); }
    public void m_6539_(ServerPlayer player) { players.remove(player); }
    public void m_7706_() { players.clear(); }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableCollection(players); }
    public boolean m_8323_() { return visible; }
    public void m_8321_(boolean visible) { this.visible = visible; }

    public static List<ServerBossEvent> shownTo(ServerPlayer player) {
        List<ServerBossEvent> shown = new ArrayList<>();
        for (ServerBossEvent bar : ALL) if (bar.visible && bar.players.contains(player)) shown.add(bar);
        return shown;
    }
}
