// Stand-in for Packet, so the mod builds and runs here; not the real class.
package net.minecraft.network.protocol;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.PacketListener;

/**
 * No write or handle methods, unlike the real Packet.
 */
public interface Packet<T extends PacketListener> {
}
