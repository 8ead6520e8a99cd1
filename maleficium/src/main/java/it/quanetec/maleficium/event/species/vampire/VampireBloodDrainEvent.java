/*
 * Server-side handler for player interactions with entities. When a vampire player uses an empty
 * main hand on a mob with a blood pool, it drinks up to BLOOD_PER_BITE, feeds the player, stuns
 * the mob, sends the mob's new blood values to the players tracking it, and plays a sound. If the
 * player is desiccating or desiccated, it also calls DesiccationHelper.recover. The interaction is
 * then cancelled with a SUCCESS result, so the usual mob interaction does not also run.
 */
package it.quanetec.maleficium.event.species.vampire;

import it.quanetec.maleficium.capability.blood.BloodCapability;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.BloodSyncS2CPacket;
import it.quanetec.maleficium.subroutine.BloodDrainStun;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.PlayerUtils;
import it.quanetec.maleficium.subroutine.SoundPlayer;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

// A vampire right-clicking a mob with an empty hand drinks its blood.
@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireBloodDrainEvent {
    /**
     * The most blood taken per click.
     */
    private static final float BLOOD_PER_BITE = 2.0F;

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // The interaction event fires once for each hand, so checking only the main hand gives one
        // bite per click; requiring a ServerPlayer keeps the handler on the server side.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer player)
                || !(event.getTarget() instanceof Mob mob)) return;
        // The held item must be empty, so right-clicking while holding something keeps that item's
        // normal use.
        if (!SpeciesCheck.isAnyVampire(player) || !player.m_21205_().m_41619_()) return;
        BloodCapability.getBloodCapability(mob).ifPresent(blood -> {
            // Example: a mob with 1.5 blood gives up 1.5 and is left at 0; one with 5 gives 2 and
            // is left at 3.
            float drunk = Math.min(BLOOD_PER_BITE, blood.getBlood());
            // A drained or bloodless mob is left alone and the event is not cancelled, so the
            // normal interaction goes ahead; mobs with no capability skip the whole lambda the
            // same way.
            if (drunk <= 0) return;
            blood.setBlood(blood.getBlood() - drunk);
            // Rounded to whole hunger: 2 gives 2, 1.5 gives 2, and 0.4 gives 0.
            PlayerUtils.addHungerForVampire(Math.round(drunk), player);
            BloodDrainStun.apply(mob);
            // Read after the write, so tracking clients get the new, clamped amount together with
            // the maximum.
            ModMessages.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                    new BloodSyncS2CPacket(mob.m_19879_(), blood.getBlood(), blood.getMaxBlood()));
            SoundPlayer.playBloodSuckSound(player);
            if (DesiccationHelper.isDesiccatingOrDesiccated(player)) {
                DesiccationHelper.recover(player, DesiccationHelper.FEED_RECOVERY_FOOD);
            }
            // Cancelled only after a successful bite, inside the lambda.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        });
    }
}
