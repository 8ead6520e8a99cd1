/*
 * Carries an entity id and two blood values from server to client, then applies them to that
 * entity's blood capability. toBytes writes an int and then two floats, and the buffer constructor
 * reads them back in the same order, so the two must change together.
 */
package it.quanetec.maleficium.network.packet;

import it.quanetec.maleficium.capability.blood.BloodCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class BloodSyncS2CPacket {
    private final int entityId;
    private final float blood;
    private final float maxBlood;

    public BloodSyncS2CPacket(int entityId, float blood, float maxBlood) {
        this.entityId = entityId;
        this.blood = blood;
        this.maxBlood = maxBlood;
    }

    /**
     * Reads in the exact order toBytes writes; any mismatch would shift every later field.
     */
    public BloodSyncS2CPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.blood = buf.readFloat();
        this.maxBlood = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeFloat(blood);
        buf.writeFloat(maxBlood);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The checks run inside the queued work, when it actually executes. If f_91073_ is
            // null then, the update is dropped, and the same happens when the id gives no
            // LivingEntity or the capability is absent.
            if (Minecraft.m_91087_().f_91073_ == null) return;
            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(entityId);
            if (entity instanceof LivingEntity livingEntity) {
                BloodCapability.getBloodCapability(livingEntity).ifPresent(b -> {
                    // The maximum is set before the current value, so setBlood runs after the new
                    // maximum is stored.
                    b.setMaxBlood(maxBlood);
                    b.setBlood(blood);
                });
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
