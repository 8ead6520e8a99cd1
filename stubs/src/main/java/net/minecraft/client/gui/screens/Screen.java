// Stand-in for Minecraft's Screen, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.network.chat.Component;

public abstract class Screen implements ContainerEventHandler {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_86600_() {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public boolean m_7043_() { return true; }

    public void m_7379_() { f_96541_.m_91152_(null); }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Closes on Escape without checking m_7043_, while Minecraft closes only when that method
        // returns true.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return false;
    }

    public static boolean m_96637_() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft != null && (minecraft.isKeyDown(341) || minecraft.isKeyDown(345));
    }
}
