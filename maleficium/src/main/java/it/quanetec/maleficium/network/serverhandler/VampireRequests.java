/*
 * Carries out vampire abilities that clients request, after checks on the server.
 * handleCompulsionRequest requires a vampire in a server level and resolves target UUIDs through
 * findTarget. Then, depending on the ability, it stuns the target, starts an attack compulsion, or
 * makes a mob forget the player, and sends the player a message for each. handleGiveUpRequest
 * makes a fully desiccated vampire die.
 */
package it.quanetec.maleficium.network.serverhandler;

import it.quanetec.maleficium.event.CompulsionMemoryEraseEvent;
import it.quanetec.maleficium.subroutine.BloodDrainStun;
import it.quanetec.maleficium.subroutine.CompulsionManager;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Server side of the vampire abilities the client asks for.
 */
public final class VampireRequests {
    /**
     * Kept squared so it can be compared with a squared distance without taking a root: a 16-block
     * range becomes 256.
     */
    private static final double MAX_RANGE_SQR = 16.0 * 16.0;
    /**
     * Length of the stun: 100 ticks, or 5 seconds.
     */
    private static final int STOP_MOVING_TICKS = 100;
    /**
     * 200 ticks, or 10 seconds, added to the current level time to give the moment the compulsion
     * ends.
     */
    private static final int ATTACK_TICKS = 200;

    private VampireRequests() {}

    public static void handleCompulsionRequest(ServerPlayer player, String ability, UUID primary, UUID secondary) {
        if (!SpeciesCheck.isAnyVampire(player) || !(player.m_9236_() instanceof ServerLevel level)) return;
        LivingEntity target = findTarget(player, level, primary);
        if (target == null) return;
        // Deadlines are absolute level times. Example: at time 1000, an attack compulsion ends at
        // 1200.
        long now = level.m_46467_();

        // An ability string that matches no case does nothing.
        switch (ability) {
            case "stop_moving" -> {
                BloodDrainStun.apply(target, STOP_MOVING_TICKS);
                player.m_5661_(Component.m_237113_("§4Your victim cannot move."), true);
            }
            case "attack" -> {
                LivingEntity victim = findTarget(player, level, secondary);
                // Only mobs can be compelled. The second target must also pass findTarget and must
                // differ from the first.
                if (!(target instanceof Mob mob) || victim == null || victim == target) return;
                CompulsionManager.startAttackCompulsion(mob, victim, now + ATTACK_TICKS);
                player.m_5661_(Component.m_237113_("§4Your compelled creature attacks."), true);
            }
            case "memory_erase" -> {
                if (!(target instanceof Mob mob)) return;
                CompulsionMemoryEraseEvent.applyMemoryErase(mob, player, now + CompulsionMemoryEraseEvent.DEFAULT_PACIFY_TICKS);
                player.m_5661_(Component.m_237113_("§4The creature forgets you."), true);
            }
        }
    }

    /**
     * Only a fully desiccated vampire may give up; it dies.
     */
    public static void handleGiveUpRequest(ServerPlayer player) {
        if (SpeciesCheck.isAnyVampire(player) && DesiccationHelper.isFullyDesiccated(player)) {
            player.m_6074_();
        }
    }

    // A living entity other than the vampire, within range of it; null otherwise.
    private static LivingEntity findTarget(ServerPlayer player, ServerLevel level, UUID id) {
        if (id == null) return null;
        Entity entity = level.m_8791_(id);
        // Unknown ids, non-living entities, the player itself and entities failing m_6084_ are all
        // rejected.
        if (!(entity instanceof LivingEntity living) || living == player || !living.m_6084_()) return null;
        // Compared against MAX_RANGE_SQR, so an entity exactly 16 blocks away still counts.
        return player.m_20280_(living) <= MAX_RANGE_SQR ? living : null;
    }
}
