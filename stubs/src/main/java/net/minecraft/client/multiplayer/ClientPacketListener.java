// Stand-in for ClientPacketListener, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;

public class ClientPacketListener {
    public ClientAdvancements m_105145_() { return null; }
    public void m_246175_(String a0) {  }
}
