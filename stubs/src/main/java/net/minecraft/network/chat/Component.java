// Stand-in for Minecraft's Component, so the mod builds and runs here; not the real class.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /**
     * The key is shown untranslated, unlike the real client.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static MutableComponent m_237119_() { return new MutableComponent(""); }
    // A keybind component shows the key's name here; the real client shows the key it is bound to.
    static MutableComponent m_237117_(String name) { return new MutableComponent(name); }
}
