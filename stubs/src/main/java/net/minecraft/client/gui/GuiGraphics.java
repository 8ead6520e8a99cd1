// Stand-in for Minecraft's GuiGraphics, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Records each string in texts and draws nothing, while Minecraft renders the text to the screen.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> texts = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280137_(Font font, String text, int x, int y, int color) { texts.add(text); }

    public void m_280653_(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        texts.add(text);
        return x + font.m_92895_(text);
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) { texts.add(text.getString()); }
}
