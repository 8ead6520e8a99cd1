package it.quanetec.maleficium.compat.mca;

import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps MCA villagers that are vampires in check.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireVillagerMaintenanceEvent {

    /**
     * Runs once every 20 ticks.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        // Tick count modulo 20 runs the body once per second per entity.
        if (entity.f_19797_ % 20 != 0) return;

        if (!SpeciesCheck.isMCAVillager(entity)) return;
        if (!SpeciesCheck.isAnyVampire(entity)) return;

        // Keep the vampire's schedule always awake.
        MCAScheduleCompat.forceAlwaysAwakeSchedule(entity);

        // Kill the villager if the player who turned it is no longer an original vampire.
        String originalUUIDString = VariableManager.getOriginalVampire(entity);
        // Null, empty and "none" all mean no turning player is recorded.
        if (originalUUIDString == null || originalUUIDString.isEmpty()
                || "none".equals(originalUUIDString)) {
            return;
        }

        try {
            UUID originalUUID = UUID.fromString(originalUUIDString);
            // Without a server no player list exists, so nothing is checked.
            if (entity.m_20194_() == null) return;
            ServerPlayer originalPlayer =
                    entity.m_20194_().m_6846_().m_11259_(originalUUID);

            // An offline turning player returns null and leaves the villager alone; only an online
            // player who is no longer an original vampire triggers the kill.
            if (originalPlayer != null && !SpeciesCheck.isOriginalVampire(originalPlayer)) {
                entity.m_6074_();
                // Resets species and origin after the kill so the entity no longer counts as a
                // vampire.
                VariableManager.setSpecies("human", entity);
                VariableManager.setOriginalVampire(entity, "none");
            }
        } catch (IllegalArgumentException ignored) {
            // Stored UUID string was malformed; leave the villager alone.
        }
    }
}
