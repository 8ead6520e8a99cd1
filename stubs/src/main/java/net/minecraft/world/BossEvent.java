// Stand-in for BossEvent, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public void m_142711_(float a0) {  }
    public void m_6456_(Component a0) {  }
    public BossEvent m_7003_(boolean a0) { return this; }
    public BossEvent m_7006_(boolean a0) { return this; }
    public enum BossBarColor {
        BLUE, RED, WHITE, YELLOW;
    }
    public enum BossBarOverlay {
        NOTCHED_10, PROGRESS;
    }
}
