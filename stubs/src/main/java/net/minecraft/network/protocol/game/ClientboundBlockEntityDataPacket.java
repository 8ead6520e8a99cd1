// Stand-in for ClientboundBlockEntityDataPacket, so the mod builds and runs here; not the real class.
package net.minecraft.network.protocol.game;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity a0) { return null; }
}
