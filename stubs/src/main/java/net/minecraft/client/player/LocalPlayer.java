// Stand-in for LocalPlayer, so the mod builds and runs here; not the real class.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public ClientPacketListener f_108617_;
    public void m_5661_(Component a0, boolean a1) {  }
}
