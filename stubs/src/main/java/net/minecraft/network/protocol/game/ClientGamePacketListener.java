// Stand-in for ClientGamePacketListener, so the mod builds and runs here; not the real class.
package net.minecraft.network.protocol.game;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
