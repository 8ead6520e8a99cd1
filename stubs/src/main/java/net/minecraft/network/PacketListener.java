// Stand-in for PacketListener, so the mod builds and runs here; not the real class.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;

public interface PacketListener {
}
