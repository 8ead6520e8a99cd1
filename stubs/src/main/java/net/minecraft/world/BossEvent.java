// Stand-in for Minecraft's BossEvent, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component f_18840_;
    protected float f_146638_;
    protected BossEvent.BossBarColor f_18842_;
    protected BossEvent.BossBarOverlay f_18843_;
    protected boolean f_18844_;
    protected boolean f_18845_;

    public BossEvent(UUID id, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        this.id = id; f_18840_ = name; f_18842_ = color; f_18843_ = overlay; f_146638_ = 1.0F;
    }
    public UUID m_18860_() { return id; }
    public Component m_18861_() { return f_18840_; }
    public void m_6456_(Component name) { f_18840_ = name; }
    public float m_142717_() { return f_146638_; }
    public void m_142711_(float progress) { f_146638_ = progress; }
    public BossEvent.BossBarColor m_18862_() { return f_18842_; }
    public BossEvent.BossBarOverlay m_18863_() { return f_18843_; }
    public BossEvent m_7003_(boolean darken) { f_18844_ = darken; return this; }
    public BossEvent m_7006_(boolean music) { f_18845_ = music; return this; }

    /**
     * These are plain enums here, whereas Minecraft's colour and overlay enums also carry a name
     * string and a lookup by name.
     */
    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
    }
    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20;
    }
}
