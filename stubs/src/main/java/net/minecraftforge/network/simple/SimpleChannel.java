// Stand-in for SimpleChannel, so the mod builds and runs here; not the real class.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public <MSG> void send(PacketDistributor.PacketTarget a0, MSG a1) {  }
}
