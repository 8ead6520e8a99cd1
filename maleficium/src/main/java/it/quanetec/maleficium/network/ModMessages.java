/*
 * Owns the mod's single network channel and the ids of its packets. register gives each packet
 * class an id in call order, together with its encoder, decoder and handler. The two send helpers
 * use the same channel to reach the server or one chosen player.
 */
package it.quanetec.maleficium.network;

import it.quanetec.maleficium.network.packet.BloodSyncS2CPacket;
import it.quanetec.maleficium.network.packet.CompulsionC2SPacket;
import it.quanetec.maleficium.network.packet.EntitySpeciesSyncS2CPacket;
import it.quanetec.maleficium.network.packet.GiveUpC2SPacket;
import it.quanetec.maleficium.network.packet.PlayerVariablesSyncS2CPacket;
import it.quanetec.maleficium.network.packet.spell.CastArmedSpellC2SPacket;
import it.quanetec.maleficium.network.packet.spell.RequestUnlockedSpellsC2SPacket;
import it.quanetec.maleficium.network.packet.spell.UnlockedSpellsS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * A client and server whose version strings differ are refused by the two equals checks below.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("maleficium", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Counts up as packets are registered. Ids depend on position, so both sides must register
     * packets in the same order.
     */
    private static int packetId = 0;

    /**
     * The order below fixes each id: BloodSyncS2CPacket is 0, GiveUpC2SPacket is 3,
     * CastArmedSpellC2SPacket is 5 and UnlockedSpellsS2CPacket is 7.
     */
    public static void register() {
        PACKET_HANDLER.registerMessage(packetId++, BloodSyncS2CPacket.class,
                BloodSyncS2CPacket::toBytes, BloodSyncS2CPacket::new, BloodSyncS2CPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, CompulsionC2SPacket.class,
                CompulsionC2SPacket::toBytes, CompulsionC2SPacket::new, CompulsionC2SPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, EntitySpeciesSyncS2CPacket.class,
                EntitySpeciesSyncS2CPacket::toBytes, EntitySpeciesSyncS2CPacket::new, EntitySpeciesSyncS2CPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, GiveUpC2SPacket.class,
                GiveUpC2SPacket::toBytes, GiveUpC2SPacket::new, GiveUpC2SPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, PlayerVariablesSyncS2CPacket.class,
                PlayerVariablesSyncS2CPacket::toBytes, PlayerVariablesSyncS2CPacket::new, PlayerVariablesSyncS2CPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, CastArmedSpellC2SPacket.class,
                CastArmedSpellC2SPacket::toBytes, CastArmedSpellC2SPacket::new, CastArmedSpellC2SPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, RequestUnlockedSpellsC2SPacket.class,
                RequestUnlockedSpellsC2SPacket::toBytes, RequestUnlockedSpellsC2SPacket::new, RequestUnlockedSpellsC2SPacket::handle);
        PACKET_HANDLER.registerMessage(packetId++, UnlockedSpellsS2CPacket.class,
                UnlockedSpellsS2CPacket::toBytes, UnlockedSpellsS2CPacket::new, UnlockedSpellsS2CPacket::handle);
    }

    /**
     * Used from the client; the message's class must be one registered above.
     */
    public static <MSG> void sendToServer(MSG message) {
        PACKET_HANDLER.sendToServer(message);
    }

    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        // Sends to that one player's connection only.
        PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
