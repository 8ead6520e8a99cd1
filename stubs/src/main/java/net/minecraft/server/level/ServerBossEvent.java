// Stand-in for ServerBossEvent, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component a0, BossEvent.BossBarColor a1, BossEvent.BossBarOverlay a2) {}
    public void m_6539_(ServerPlayer a0) {  }
    public void m_6543_(ServerPlayer a0) {  }
    public void m_7706_() {  }
    public void m_8321_(boolean a0) {  }
    public Collection<ServerPlayer> m_8324_() { return null; }
}
