// Stand-in for GuiGraphics, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280137_(Font a0, String a1, int a2, int a3, int a4) {  }
    public PoseStack m_280168_() { return null; }
    public int m_280488_(Font a0, String a1, int a2, int a3, int a4) { return 0; }
    public void m_280557_(Font a0, Component a1, int a2, int a3) {  }
    public void m_280653_(Font a0, Component a1, int a2, int a3, int a4) {  }
}
