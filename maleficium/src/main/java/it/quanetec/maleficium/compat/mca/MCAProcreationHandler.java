package it.quanetec.maleficium.compat.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.BreedableRelationship;
import forge.net.mca.entity.ai.Pregnancy;
import forge.net.mca.util.network.datasync.CDataParameter;

import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.lang.reflect.Field;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Prevents vampire MCA villagers (and any pairing that involves a vampire) from having children.
 * Also holds the checks for the "vampires cannot procreate" rule, see {@link #shouldBlockProcreation}.
 */
public final class MCAProcreationHandler {
    /**
     * Null when reflection fails; every use must check for null first.
     */
    @SuppressWarnings("unchecked")
    private static final CDataParameter<Boolean> IS_PROCREATING = resolveIsProcreatingParameter();

    private MCAProcreationHandler() {}

    public static boolean isProcreationBlockEnabled() {
        return MaleficiumCommonConfigs.BLOCK_VAMPIRE_MCA_PROCREATION.get();
    }

    /**
     * On the server, clears procreation and pregnancy every tick for MCA villagers that must not
     * have children.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Runs for every living entity every tick, so the cheap side and type checks come before
        // any config or species lookup.
        LivingEntity entity = event.getEntity();
        // Tracked data and pregnancy are only cleared on the server side.
        if (entity.m_9236_().m_5776_()) {
            return;
        }
        if (!(entity instanceof VillagerEntityMCA villager)) {
            return;
        }
        if (!shouldBlockProcreation(villager)) {
            return;
        }

        BreedableRelationship relationships = villager.getRelationships();
        // Both are cleared each tick because MCA may set them again on later ticks; one-time
        // clearing would not hold.
        cancelProcreating(villager, relationships);
        cancelPregnancy(relationships.getPregnancy());
    }

    /**
     * Returns {@code true} if the given villager must not be allowed to procreate.
     *
     * <p>True when the config flag is enabled and the villager is a vampire or has a vampire partner.
     */
    public static boolean shouldBlockProcreation(VillagerEntityMCA villager) {
        // Config flag off disables every block, including the partner check.
        if (!isProcreationBlockEnabled()) {
            return false;
        }
        if (SpeciesCheck.isAnyVampire(villager)) {
            return true;
        }
        return isVampirePartner(villager);
    }

    /**
     * Variant used when the procreation initiator is a player rather than a villager. Checks both the
     * player's own species and the targeted villager.
     */
    public static boolean shouldBlockProcreation(Player player, VillagerEntityMCA villager) {
        // Flag checked first so a disabled config never blocks, even for a vampire player.
        if (!isProcreationBlockEnabled()) {
            return false;
        }
        return SpeciesCheck.isAnyVampire(player) || shouldBlockProcreation(villager);
    }

    /**
     * Returns {@code true} if the entity should be treated as a vampire for procreation purposes.
     * Lower-level helper used by code paths that only have the other element of the pairing in hand.
     */
    public static boolean shouldBlockBecauseVampire(LivingEntity entity) {
        // Same config gate as the other checks, for callers holding only one side of the pairing.
        return isProcreationBlockEnabled() && SpeciesCheck.isAnyVampire(entity);
    }

    /**
     * Sends an informational message to the initiating player when a procreation attempt is
     * blocked.
     *
     * @param player the player who initiated the procreating action (or whose partner did)
     * @param villager the villager who would be the parent
     */
    public static void notifyBlocked(Player player, VillagerEntityMCA villager) {
        // Chat message needs a server player; other players get no notice, but the block still
        // applies elsewhere.
        if (player instanceof ServerPlayer serverPlayer) {
            MutableComponent message = Component.m_237113_("Vampires can't have children, didn't you know?");
            villager.sendChatMessage(message, serverPlayer);
        }
    }

    /** Cancels an in-progress procreation by clearing the reflectively resolved tracked value. */
    @SuppressWarnings("unchecked")
    public static void cancelProcreating(VillagerEntityMCA villager, BreedableRelationship relationships) {
        // No write when not procreating, which avoids a tracked-data update every tick.
        if (!relationships.isProcreating()) {
            return;
        }
        // Clear the tracked IS_PROCREATING value directly; skipped if the parameter could not be resolved.
        if (IS_PROCREATING != null) {
            villager.setTrackedValue(IS_PROCREATING, false);
        }
    }

    /** Cancels an in-progress pregnancy via MCA's public setters. */
    public static void cancelPregnancy(Pregnancy pregnancy) {
        // Baby age reset to 0 so a later pregnancy starts fresh rather than resuming.
        if (pregnancy.isPregnant()) {
            pregnancy.setPregnant(false);
            pregnancy.setBabyAge(0);
        }
    }

    /**
     * Returns {@code true} if the villager's current partner (resolved via MCA's relationship system)
     * is a vampire species.
     */
    private static boolean isVampirePartner(VillagerEntityMCA villager) {
        // An empty partner, or one that is not a living entity, counts as not a vampire.
        Optional<Entity> partner =
                villager.getRelationships().getPartner();
        if (partner.isEmpty()) {
            return false;
        }
        if (partner.get() instanceof LivingEntity livingPartner) {
            return SpeciesCheck.isAnyVampire(livingPartner);
        }
        return false;
    }

    /**
     * Reflectively grabs MCA's private {@code IS_PROCREATING} parameter so it can be cleared directly.
     *
     * <p>Falls back to {@code null} if the field doesn't exist on the current MCA build — the
     * fallback simply skips the tracked-data write; pregnancy cancellation still works.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CDataParameter<Boolean> resolveIsProcreatingParameter() {
        try {
            // Looked up once in the static initializer; a missing field yields null rather than a
            // failed class load.
            Field field = BreedableRelationship.class.getDeclaredField("IS_PROCREATING");
            field.setAccessible(true);
            return (CDataParameter) field.get(null);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
