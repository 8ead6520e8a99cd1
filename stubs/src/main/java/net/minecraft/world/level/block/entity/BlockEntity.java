// Stand-in for BlockEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public BlockEntity(BlockEntityType<?> a0, BlockPos a1, BlockState a2) {}
    public Level f_58857_;
    public BlockPos f_58858_;
    public void m_142466_(CompoundTag a0) {  }
    public void m_183515_(CompoundTag a0) {  }
    public CompoundTag m_187482_() { return null; }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public BlockState m_58900_() { return null; }
    public CompoundTag m_5995_() { return null; }
    public void m_6596_() {  }
}
