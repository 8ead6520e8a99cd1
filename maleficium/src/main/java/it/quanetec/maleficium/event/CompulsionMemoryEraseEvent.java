package it.quanetec.maleficium.event;

import it.quanetec.maleficium.event.species.vampire.VampireUndeadIgnoreEvent;
import it.quanetec.maleficium.subroutine.CompulsionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "maleficium")
public final class CompulsionMemoryEraseEvent {


    // Map mobUUID → pacifiedPlayerUUID
    private static final Map<UUID, UUID> pacifiedMobs = new ConcurrentHashMap<>();
    // Map mobUUID → gameTime quando scade la pacificazione
    private static final Map<UUID, Long> pacifyExpiry = new ConcurrentHashMap<>();

    private static final String NBT_PACIFIED_BY    = "MaleficiumPacifiedBy";
    private static final String NBT_PACIFIED_UNTIL = "MaleficiumPacifiedUntil";

    public static final int DEFAULT_PACIFY_TICKS = 200;

    private CompulsionMemoryEraseEvent() {}

    // API PUBBLICA

    /**
     * Pacifica il mob: cancella aggro, goal di attacco, memoria del cervello,
     * scrive l'NBT persistente e registra in memoria server.
     *
     * @param mob            il mob da calmare
     * @param player         il player a cui il mob smette di essere ostile
     * @param untilGameTime  gameTime quando scade la pacificazione
     */
    public static void applyMemoryErase(Mob mob, Player player, long untilGameTime) {
        if (mob == null || player == null) return;
        // Pacification is server-side only; on the client side nothing is written or registered.
        if (mob.m_9236_().f_46443_) return;

        // 1. Cancella l'aggro corrente
        clearAggressionMemory(mob);

        // 2. Scrivi NBT persistente (sopravvive al reload)
        CompoundTag tag = mob.getPersistentData();
        // The NBT copy is what survives an unload or restart; the in-memory maps are rebuilt from
        // it in onEntityJoinLevel.
        tag.m_128359_(NBT_PACIFIED_BY,    player.m_20148_().toString());
        tag.m_128356_(NBT_PACIFIED_UNTIL, untilGameTime);

        // 3. Registra in memoria server
        registerPacify(mob.m_20148_(), player.m_20148_(), untilGameTime);
    }

    /**
     * Registra la pacificazione in memoria server.
     */
    public static void registerPacify(UUID mobUUID, UUID playerUUID, long untilGameTime) {
        if (mobUUID == null || playerUUID == null) return;
        // A later call for the same mob overwrites both the player and the expiry, so a mob is
        // pacified against at most one player at a time.
        pacifiedMobs.put(mobUUID, playerUUID);
        pacifyExpiry.put(mobUUID, untilGameTime);
    }

    /**
     * Cancella l'aggro corrente del mob senza necessariamente impostare una pacificazione.
     */
    public static void clearAggressionMemory(Mob mob) {
        if (mob == null || mob.m_9236_().f_46443_) return;

        // 1. Ferma tutti i goal in esecuzione del targetSelector
        stopRunningTargetGoals(mob);

        // 2. Azzera i target dall'API pubblica
        mob.m_6710_(null);
        mob.m_6703_(null);
        mob.m_6598_(null);

        // 3. NeutralMob — svuota rabbia e UUID memorizzato
        if (mob instanceof NeutralMob neutral) {
            try {
                neutral.m_21662_();  // stopBeingAngry()
            } catch (Exception ignored) {
                // Fallback
                neutral.m_7870_(0);       // setRemainingPersistentAngerTime(0)
                neutral.m_6925_(null);    // setPersistentAngerTarget(null)
            }
        }

        // 4. Cancella in modo sicuro le memorie del cervello del mob (se supportato)
        clearBrainCombatMemories(mob);

        // 5. Interrompi il path corrente
        if (mob.m_21573_() != null) mob.m_21573_().m_26573_();

        // 6. Azzera provocazioni dell'interceptor (aggressor)
        VampireUndeadIgnoreEvent.clearProvocation(mob.m_20148_());

        // 7. Cancella eventuale compulsione manifesta di attacco
        CompulsionManager.cancelAttackCompulsion(mob);
    }

    /**
     * Only goals currently running are stopped; the goals stay registered, so the mob can pick a
     * target again on a later tick.
     */
    private static void stopRunningTargetGoals(Mob mob) {
        // Raccogli prima per evitare ConcurrentModification
        List<WrappedGoal> running = new ArrayList<>();
        // The running goals are copied into a list before stopping them, since stopping a goal
        // while iterating the live collection could throw a concurrent modification error.
        mob.f_21346_.m_25386_().forEach(running::add);
        for (WrappedGoal goal : running) {
            try {
                // One failing goal must not prevent the remaining goals from being stopped.
                goal.m_8041_();
            } catch (Exception ignored) {
            }
        }
    }

    private static void clearBrainCombatMemories(Mob mob) {
        // Any exception here is swallowed, so for mobs whose brain lacks these modules the erase
        // is silently partial or skipped.
        try {
            Brain<?> brain = mob.m_6274_();
            if (brain == null) return;
            // Cancella solo le memorie che hanno un valore
            eraseIfPresent(brain, MemoryModuleType.f_26372_);
            eraseIfPresent(brain, MemoryModuleType.f_26334_);
            eraseIfPresent(brain, MemoryModuleType.f_26381_);
            eraseIfPresent(brain, MemoryModuleType.f_26382_);
            eraseIfPresent(brain, MemoryModuleType.f_148194_);
            eraseIfPresent(brain, MemoryModuleType.f_26373_);
            eraseIfPresent(brain, MemoryModuleType.f_26335_);
        } catch (Exception ignored) {
        }
    }

    private static <T> void eraseIfPresent(Brain<?> brain, MemoryModuleType<T> type) {
        // Memories are checked before erasing, so only modules that hold a value are touched.
        if (brain.m_21874_(type)) brain.m_21936_(type);
    }


    // CHECK PACIFICAZIONE
    private static boolean isPacifiedAgainst(Mob mob, Player player) {
        CompoundTag tag = mob.getPersistentData();
        if (!tag.m_128441_(NBT_PACIFIED_BY) || !tag.m_128441_(NBT_PACIFIED_UNTIL)) return false;

        long gameTime = mob.m_9236_().m_46467_();
        // The expiry is exclusive: at gameTime equal to the stored value the mob is no longer
        // pacified.
        if (gameTime >= tag.m_128454_(NBT_PACIFIED_UNTIL)) return false;

        // The match is on the stored UUID string, so a different player is never covered by this
        // pacification.
        return tag.m_128461_(NBT_PACIFIED_BY).equals(player.m_20148_().toString());
    }

    private static boolean hasExpiredPacify(Mob mob) {
        CompoundTag tag = mob.getPersistentData();
        if (!tag.m_128441_(NBT_PACIFIED_BY) || !tag.m_128441_(NBT_PACIFIED_UNTIL)) return false;
        return mob.m_9236_().m_46467_() >= tag.m_128454_(NBT_PACIFIED_UNTIL);
    }

    private static void expirePacify(Mob mob) {
        CompoundTag tag = mob.getPersistentData();
        tag.m_128473_(NBT_PACIFIED_BY);
        tag.m_128473_(NBT_PACIFIED_UNTIL);
        removePacify(mob.m_20148_());
        // On expiry the aggression is cleared as well, so the mob does not resume a target it
        // picked up while the pacification was active.
        clearAggressionMemory(mob);
    }

    private static void removePacify(UUID mobUUID) {
        if (mobUUID == null) return;
        pacifiedMobs.remove(mobUUID);
        pacifyExpiry.remove(mobUUID);
    }

    /**
     * Unlike expirePacify, aggression is left untouched here, so the mob can retaliate at once
     * after being hit.
     */
    private static void breakPacify(Mob mob) {
        CompoundTag tag = mob.getPersistentData();
        tag.m_128473_(NBT_PACIFIED_BY);
        tag.m_128473_(NBT_PACIFIED_UNTIL);
        removePacify(mob.m_20148_());
    }


    // HANDLER EVENTI
    // Blocca il mob quando tenta di cambiare target verso il player pacificato
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (mob.m_9236_().f_46443_) return;
        if (!(event.getNewTarget() instanceof Player targetPlayer)) return;

        // An expired tag is cleaned up lazily on the first target change after the deadline.
        if (hasExpiredPacify(mob)) {
            // The owner is read before expirePacify removes the tag.
            String expiredBy = mob.getPersistentData().m_128461_(NBT_PACIFIED_BY);
            expirePacify(mob);
            // The target change that triggers the expiry is still cancelled for the former
            // pacifier, so the mob does not lock on in the same tick.
            if (expiredBy.equals(targetPlayer.m_20148_().toString())) event.setCanceled(true);
            return;
        }

        if (isPacifiedAgainst(mob, targetPlayer)) {
            event.setCanceled(true);
        }
    }

    // Se il player pacificato colpisce il mob → rompi subito la pacificazione
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (mob.m_9236_().f_46443_) return;

        // Only a player as the responsible entity breaks the pacification, including indirect
        // damage they cause; damage from any other source leaves it intact.
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;

        if (isPacifiedAgainst(mob, attacker)) {
            breakPacify(mob);
        }
    }

    // L'NBT viene letto qui — l'entità è già caricata
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (mob.m_9236_().f_46443_) return;

        CompoundTag tag = mob.getPersistentData();
        if (!tag.m_128441_(NBT_PACIFIED_BY) || !tag.m_128441_(NBT_PACIFIED_UNTIL)) return;

        try {
            UUID playerId = UUID.fromString(tag.m_128461_(NBT_PACIFIED_BY));
            long until    = tag.m_128454_(NBT_PACIFIED_UNTIL);
            long now      = mob.m_9236_().m_46467_();

            // Game time is compared with the stored deadline, so time spent unloaded counts
            // towards expiry.
            if (now < until) {
                // Ancora valida → ripristina in memoria server
                pacifiedMobs.put(mob.m_20148_(),  playerId);
                pacifyExpiry.put(mob.m_20148_(),  until);
                clearAggressionMemory(mob);
            } else {
                // Scaduta durante il caricamento → pulisci NBT
                expirePacify(mob);
            }
        } catch (Exception e) {
            // UUID corrotto → rimuovi
            tag.m_128473_(NBT_PACIFIED_BY);
            tag.m_128473_(NBT_PACIFIED_UNTIL);
            removePacify(mob.m_20148_());
        }
    }

    // Rimuove dalla memoria server le pacificazioni scadute
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (pacifyExpiry.isEmpty()) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // Expiry is measured against the overworld's game time, while the NBT checks use the mob's
        // own level time.
        long now = server.m_129783_().m_46467_();
        Iterator<Map.Entry<UUID, Long>> it = pacifyExpiry.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            if (entry.getValue() <= now) {
                UUID mobId = entry.getKey();
                // Removing through the iterator is the permitted way to delete while iterating the
                // ConcurrentHashMap entry set.
                it.remove();
                pacifiedMobs.remove(mobId);
                // NBT si pulisce da solo quando il mob viene rieintrodotto
            }
        }
    }
}
