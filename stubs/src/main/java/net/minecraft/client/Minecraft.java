// Stand-in for Minecraft, so the mod builds and runs here; not the real class.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public static Minecraft m_91087_() { return null; }
    public void m_91152_(Screen a0) {  }
    public boolean shouldEntityAppearGlowing(Entity a0) { return false; }
}
