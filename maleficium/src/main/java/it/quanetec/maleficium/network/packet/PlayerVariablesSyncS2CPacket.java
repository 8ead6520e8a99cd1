/*
 * Carries a PlayerVariables NBT snapshot, produced by writeNBT, to the client. There handle reads
 * it into the local player's capability.
 */
package it.quanetec.maleficium.network.packet;

import it.quanetec.maleficium.network.ModVariables;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client: the player's own variables, copied into the client player's capability.
 */
public class PlayerVariablesSyncS2CPacket {
    private final CompoundTag data;

    public PlayerVariablesSyncS2CPacket(CompoundTag data) {
        this.data = data;
    }

    public PlayerVariablesSyncS2CPacket(FriendlyByteBuf buf) {
        // Reads the tag with the buffer call that pairs with the one in toBytes; the two must stay
        // matched.
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(data);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // A packet that arrives before the local player exists, or with no tag, is dropped,
            // not kept for later.
            if (Minecraft.m_91087_().f_91074_ == null || data == null) return;
            Minecraft.m_91087_().f_91074_.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .ifPresent(vars -> vars.readNBT(data));
        });
        context.setPacketHandled(true);
    }
}
