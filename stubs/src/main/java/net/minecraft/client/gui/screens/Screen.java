// Stand-in for Screen, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.network.chat.Component;

public abstract class Screen implements ContainerEventHandler {
    public Screen(Component a0) {}
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    public boolean m_7043_() { return false; }
    public void m_7379_() {  }
    public void m_7856_() {  }
    public boolean m_7933_(int a0, int a1, int a2) { return false; }
    public void m_86600_() {  }
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {  }
    public static boolean m_96637_() { return false; }
}
