/*
 * A block entity that carries an optional UUID network id. The id is written to and read from NBT
 * under "networkId", and the same data feeds the client update packet and update tag. setNetworkId
 * records the change and, when placed in a level, sends a block update so clients receive the new
 * id.
 */
package it.quanetec.maleficium.block.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SaltBlockEntity extends BlockEntity {
        private UUID networkId;

        public SaltBlockEntity(BlockPos pos, BlockState blockState) {
            super(ModBlockEntities.SALT_BLOCK_ENTITY.get(), pos, blockState);
        }

        public void setNetworkId(UUID networkId) {
            this.networkId = networkId;
            // m_6596_ runs before the level check, so it runs even when the entity has no level
            // yet.
            this.m_6596_();

            // For block entities, we need to trigger a block update
            if (this.f_58857_ != null) {
                // The old and new states are the same block state, so the call carries a
                // notification and no state change. Flag 3 is the standard combination of 1
                // (neighbour update) and 2 (send to clients).
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            }
        }

        public UUID getNetworkId() {
            return networkId;
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            super.m_183515_(tag);
            // A null id writes no key, which is why reading has to test for the key.
            if (networkId != null) {
                tag.m_128362_("networkId", networkId);
            }
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            super.m_142466_(tag);
            // If the key is absent, the current id is kept rather than cleared.
            if (tag.m_128403_("networkId")) {
                networkId = tag.m_128342_("networkId");
            }
        }

        @Nullable
        @Override
        public Packet<ClientGamePacketListener> m_58483_() {
            return ClientboundBlockEntityDataPacket.m_195640_(this);
        }

        @Override
        public CompoundTag m_5995_() {
            return this.m_187482_();
        }
}
