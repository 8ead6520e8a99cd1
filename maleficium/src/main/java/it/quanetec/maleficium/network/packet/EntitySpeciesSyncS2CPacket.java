/*
 * Tells the client an entity's species by storing the string in that entity's persistent data
 * under VariableManager.SPECIES_KEY. The packet is an int id followed by the string, and the
 * buffer constructor reads them back in that order.
 */
package it.quanetec.maleficium.network.packet;

import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client: syncs an entity's species to the client.
 */
public class EntitySpeciesSyncS2CPacket {
    private final int entityId;
    private final String species;

    public EntitySpeciesSyncS2CPacket(int entityId, String species) {
        this.entityId = entityId;
        this.species = species;
    }

    public EntitySpeciesSyncS2CPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.species = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130070_(species);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The lookup happens when the queued work runs. If f_91073_ is null, the id is unknown
            // or the entity is not a LivingEntity, nothing is stored.
            if (Minecraft.m_91087_().f_91073_ != null) {
                Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(entityId);
                if (entity instanceof LivingEntity) {
                    // Any species already stored under the key is overwritten.
                    entity.getPersistentData().m_128359_(VariableManager.SPECIES_KEY, species);
                }
            }
        });
        return true;
    }
}
