// Stand-in for NetworkEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.network;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable a0) { return null; }
        public ServerPlayer getSender() { return null; }
        public void setPacketHandled(boolean a0) {  }
    }
}
