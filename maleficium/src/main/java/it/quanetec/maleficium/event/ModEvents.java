package it.quanetec.maleficium.event;

import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.EntitySpeciesSyncS2CPacket;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "maleficium")
public class ModEvents {

    // Quando un player entra nel mondo, invia la sua specie al client
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The same sync is repeated on login, respawn and dimension change, each time sending the
        // player's own entity id so the client holds its species.
        if (event.getEntity() instanceof ServerPlayer sp) {
            String species = VariableManager.getSpecies(sp);
            // The packet goes only to this player; other players receive it through
            // onStartTracking.
            ModMessages.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
                    new EntitySpeciesSyncS2CPacket(sp.m_19879_(), species));
        }
    }

    // Quando un player respawna, invia la sua specie al client
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            String species = VariableManager.getSpecies(sp);
            ModMessages.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
                    new EntitySpeciesSyncS2CPacket(sp.m_19879_(), species));
        }
    }

    // Quando un player cambia dimensione, invia la sua specie al client
    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            String species = VariableManager.getSpecies(sp);
            ModMessages.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
                    new EntitySpeciesSyncS2CPacket(sp.m_19879_(), species));
        }
    }

    // Invia la specie quando un'entità non umana diventa visibile al player
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Other players are included, so their species reaches this client through tracking.
        if (event.getTarget() instanceof LivingEntity other) {
            String species = VariableManager.getSpecies(other);
            // "human" is not sent, so a tracked entity with no packet received is treated as human
            // on the client.
            if (!"human".equals(species) && event.getEntity() instanceof ServerPlayer sp) {
                ModMessages.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
                        new EntitySpeciesSyncS2CPacket(other.m_19879_(), species));
            }
        }
    }
}
