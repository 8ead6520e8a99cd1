// Stand-in for Minecraft's Font, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui;

public class Font {
    /**
     * Six per character here; Minecraft measures each glyph.
     */
    public int m_92895_(String text) { return text == null ? 0 : text.length() * 6; }
}
