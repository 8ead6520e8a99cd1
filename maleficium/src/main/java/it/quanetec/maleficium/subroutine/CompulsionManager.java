package it.quanetec.maleficium.subroutine;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Stato runtime (in memoria) per compulsioni temporanee sugli mob.
 *
 * NOTE:
 * - Lo stato in memoria viene ricostruito dai tag NBT quando l'attaccante rientra nel livello.
 * - {@link #cancelAttackCompulsion(Mob)} rimuove SEMPRE il goal di attacco forzato.
 *
 * Attacco:
 * - Forza goal di attacco mirato e blocca l'interferenza del Brain su target/walk/lookside mentre attivo.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public final class CompulsionManager {

    private CompulsionManager() {}

    private static final Map<UUID, AttackCompulsion> activeAttacks = new ConcurrentHashMap<>();

    // Marker: ricorda se il mob aveva già noAi prima della compulsione.
    private static final String NBT_HAD_NO_AI = "MaleficiumCompelledHadNoAi";

    // Tag legacy del cooldown: viene solo rimosso.
    private static final String NBT_LEGACY_CD = "MaleficiumCompelledAttackCd";

    private record AttackCompulsion(UUID victimUUID, long untilTick) {}

    public static final String NBT_VICTIM = "MaleficiumCompelledAttack";
    public static final String NBT_UNTIL = "MaleficiumCompelledAttackUntil";

    /** Forza un mob a eseguire un attacco mirato verso una vittima fino a un game tick assoluto. */
    public static void startAttackCompulsion(Mob attacker, LivingEntity victim, long untilGameTime) {
        if (attacker == null || victim == null || attacker.m_9236_().f_46443_) return;
        if (!attacker.m_6084_() || !victim.m_6084_()) return;
        if (attacker.m_20148_().equals(victim.m_20148_())) return;

        // Reset eventuali compulsioni precedenti (e relativa AI).
        cancelAttackCompulsion(attacker);

        // Villager: interrompi un eventuale commercio in corso.
        if (attacker instanceof AbstractVillager villager) {
            if (villager.m_35306_()) {
				villager.m_7189_(null);
            }
        }

		// Se ereditiamo da compulsioni vecchie/incomplete, ripristina l'AI prima di rimuovere i marker.
		restoreNoAi(attacker);

		// The tick clears noAi while compelled, so its prior value is kept for the end.
		attacker.getPersistentData().m_128379_(NBT_HAD_NO_AI, attacker.m_21525_());
		attacker.getPersistentData().m_128359_(NBT_VICTIM, victim.m_20148_().toString());
		attacker.getPersistentData().m_128356_(NBT_UNTIL, untilGameTime);
		// Il cooldown legacy non è più usato.
		attacker.getPersistentData().m_128473_(NBT_LEGACY_CD);
        attacker.m_6710_(victim);
        attacker.m_21561_(true);
		// Priority 0 puts the forced goal ahead of every other goal in the selector.
		attacker.f_21345_.m_25352_(0, new CompelledAttackGoal(attacker));
		// The in-memory map is only filled after the NBT tags are written, so a save taken at any
		// later point can rebuild the same state on reload.
		activeAttacks.put(attacker.m_20148_(), new AttackCompulsion(victim.m_20148_(), untilGameTime));
	}

	/**
	 * Registra solo lo stato di compulsione in memoria.
	 * Non tocca l'AI della creatura.
	 */
	public static void registerAttackCompulsion(UUID attackerUUID, UUID victimUUID, long untilGameTime) {
		if (attackerUUID == null || victimUUID == null) return;
		activeAttacks.put(attackerUUID, new AttackCompulsion(victimUUID, untilGameTime));
	}

    /** Cancella la compulsione, rimuove SEMPRE il goal forzato e, se era attiva, ferma l'attacco. */
    public static void cancelAttackCompulsion(Mob attackerMob) {
        if (attackerMob == null) return;
        activeAttacks.remove(attackerMob.m_20148_());
		// Determina se avevamo una compulsione attiva, per evitare di ripristinare l'AI su mob "nati" senza AI (noAi nativo).
		boolean hadCompulsion =
			attackerMob.getPersistentData().m_128441_(NBT_VICTIM)
			|| attackerMob.getPersistentData().m_128441_(NBT_UNTIL)
			|| attackerMob.getPersistentData().m_128441_(NBT_HAD_NO_AI);

        // Pulisci SEMPRE i marker per evitare stati sporchi.
        attackerMob.getPersistentData().m_128473_(NBT_VICTIM);
        attackerMob.getPersistentData().m_128473_(NBT_UNTIL);
		// The legacy cooldown tag is removed whether or not a compulsion was active.
		attackerMob.getPersistentData().m_128473_(NBT_LEGACY_CD);

		if (hadCompulsion) {
			// Ripristina l'AI in base al tag salvato: se non aveva AI nativa, la lasciamo disabilitata.
			restoreNoAi(attackerMob);

			// Ferma l'attacco (spegne il goal corrente e ferma ogni movimento residuo).
			attackerMob.m_6710_(null);
			attackerMob.m_21561_(false);
			attackerMob.m_21564_(0);
			attackerMob.m_21570_(0);
			if (attackerMob.m_21573_() != null) {
				attackerMob.m_21573_().m_26573_();
			}
		}

		// SEMPRE: se esiste il goal di attacco forzato, rimuovilo
		removeAttackGoals(attackerMob);
	}

	/** Ripristina il noAi che il mob aveva prima della compulsione. */
	private static void restoreNoAi(Mob mob) {
		if (mob.getPersistentData().m_128441_(NBT_HAD_NO_AI)) {
			boolean hadNoAi = mob.getPersistentData().m_128471_(NBT_HAD_NO_AI);
			mob.getPersistentData().m_128473_(NBT_HAD_NO_AI);
			// The mob gets back the noAi value its marker stored.
			mob.m_21557_(hadNoAi);
			return;
		}
		// Compat legacy: se un mob con noAi ha ancora un marker di compulsione attiva, ripristina l'AI.
		if (mob.m_21525_() && mob.getPersistentData().m_128441_(NBT_VICTIM)) {
			mob.m_21557_(false);
		}
	}

	/** Rimuove SOLO i goal di attacco forzato creati dalla compulsione */
	private static void removeAttackGoals(Mob mob) {
		// The matches are collected into a list first, so removing goals does not change the set
		// while it is being streamed.
		mob.f_21345_.m_148105_().stream()
			.filter(wg -> wg.m_26015_() instanceof CompelledAttackGoal)
			.map(wg -> wg.m_26015_())
			.toList()
			.forEach(goal -> mob.f_21345_.m_25363_(goal));
	}

	private static boolean hasAttackGoal(Mob mob) {
		return mob.f_21345_.m_148105_().stream().anyMatch(wg -> wg.m_26015_() instanceof CompelledAttackGoal);
	}

	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		// Mantiene il target e sopprime il Brain finché la compulsione è attiva.
		if (event.getEntity() instanceof Mob mob) {
			// Only the server side keeps this state, so client entities are skipped.
			if (mob.m_9236_().f_46443_) return;
			if (activeAttacks.isEmpty()) return;
			if (!activeAttacks.containsKey(mob.m_20148_())) return;
			// While a compulsion is active, noAi is cleared every tick so the forced goal keeps
			// running.
			if (mob.m_21525_()) mob.m_21557_(false);
			suppressBrainInterference(mob);
			// The map is concurrent, and an entry can be gone by now, so null is checked again
			// after containsKey.
			AttackCompulsion data = activeAttacks.get(mob.m_20148_());
			if (data == null) return;
			Entity rawVictim = (mob.m_9236_() instanceof ServerLevel serverLevel) ? serverLevel.m_8791_(data.victimUUID()) : null;
			// If the victim is missing or dead, the target is left as it is; the server tick
			// decides whether to cancel.
			if (!(rawVictim instanceof LivingEntity victim) || !victim.m_6084_()) return;
			mob.m_6710_(victim);
		}
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Aggiorna ogni compulsione attiva a fine tick del server.
		if (event.phase != TickEvent.Phase.END) return;
		if (activeAttacks.isEmpty()) return;

		var server = ServerLifecycleHooks.getCurrentServer();
		if (server == null) return;

		// Iterating with an explicit iterator lets entries be removed safely during the loop.
		Iterator<Map.Entry<UUID, AttackCompulsion>> it = activeAttacks.entrySet().iterator();
		while (it.hasNext()) {
			var entry = it.next();
			UUID attackerId = entry.getKey();
			AttackCompulsion data = entry.getValue();

			Mob attacker = findMob(server, attackerId);
			if (attacker == null || !attacker.m_6084_()) {
				// Non cancellare stato/goal: l'attaccante potrebbe essere ancora da caricare.
				it.remove();
				continue;
			}
			long now = attacker.m_9236_().m_46467_();
			// The untilTick is inclusive, so the compulsion still runs on the tick equal to
			// untilTick and ends on the next tick.
			if (now > data.untilTick()) {
				cancelAttackCompulsion(attacker);
				it.remove();
				continue;
			}

			// Resync tag
			attacker.getPersistentData().m_128359_(NBT_VICTIM, data.victimUUID().toString());
			attacker.getPersistentData().m_128356_(NBT_UNTIL, data.untilTick());

			// Se ha noAi, ripristina l'AI per eseguire l'attacco.
			if (attacker.m_21525_()) {
				attacker.m_21557_(false);
			}

			// Prova a tenere il target corretto anche se il mob è appena tornato loaded.
			Entity rawVictim = ((ServerLevel) attacker.m_9236_()).m_8791_(data.victimUUID());
			// A victim that cannot be found or is dead ends the compulsion for good, unlike a
			// missing attacker.
			if (!(rawVictim instanceof LivingEntity victim) || !victim.m_6084_()) {
				cancelAttackCompulsion(attacker);
				it.remove();
				continue;
			}

			attacker.m_6710_(victim);
			// Assicura la presenza del goal anche dopo reload.
			if (!hasAttackGoal(attacker)) {
				attacker.f_21345_.m_25352_(0, new CompelledAttackGoal(attacker));
			}
			suppressBrainInterference(attacker);
		}
	}

	@SubscribeEvent
	public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
		// Se un'attacco era attivo e ora si carica l'attaccante, ripristina il goal.
		if (!(event.getEntity() instanceof Mob mob)) return;
		if (mob.m_9236_().f_46443_) return;

		CompoundTag data = mob.getPersistentData();

		// Pulizia legacy: se troviamo il marker HadNoAi senza attacco attivo, ripristina l'AI se in origine era attiva.
		if (data.m_128441_(NBT_HAD_NO_AI) && !data.m_128441_(NBT_VICTIM)) {
			boolean hadNoAi = data.m_128471_(NBT_HAD_NO_AI);
			data.m_128473_(NBT_HAD_NO_AI);
			if (!hadNoAi) mob.m_21557_(false);
		}

		// Both tags are needed; if only one is present nothing is rebuilt.
		if (!data.m_128441_(NBT_VICTIM) || !data.m_128441_(NBT_UNTIL)) return;

		long until = data.m_128454_(NBT_UNTIL);
		long now = mob.m_9236_().m_46467_();
		if (now > until) {
			cancelAttackCompulsion(mob);
			return;
		}

        UUID victimUUID;
        try {
            // A victim string that is malformed or empty makes fromString throw, and the
            // compulsion is then cancelled.
            victimUUID = UUID.fromString(data.m_128461_(NBT_VICTIM));
        } catch (Exception ignored) {
            cancelAttackCompulsion(mob);
            return;
        }

        // A seguito di una entityReload assicurati che l'AI-senza-AI venga pulita correttamente.
        restoreNoAi(mob);
		// Il cooldown legacy non è più usato.
		data.m_128473_(NBT_LEGACY_CD);

        activeAttacks.put(mob.m_20148_(), new AttackCompulsion(victimUUID, until));

        // Evita duplicazioni del goal.
        if (!hasAttackGoal(mob)) {
            mob.f_21345_.m_25352_(0, new CompelledAttackGoal(mob));
        }
    }

    private static void suppressBrainInterference(Mob mob) {
        // Any failure while clearing memories is ignored, so it cannot interrupt the tick.
        try {
            Brain<?> brain = mob.m_6274_();
            if (brain == null) return;
            eraseIfPresent(brain, MemoryModuleType.f_26370_);
            eraseIfPresent(brain, MemoryModuleType.f_26377_);
            eraseIfPresent(brain, MemoryModuleType.f_26381_);
            eraseIfPresent(brain, MemoryModuleType.f_26382_);
            eraseIfPresent(brain, MemoryModuleType.f_26323_);
            eraseIfPresent(brain, MemoryModuleType.f_217768_);
            eraseIfPresent(brain, MemoryModuleType.f_26383_);
            eraseIfPresent(brain, MemoryModuleType.f_26324_);
        } catch (Exception ignored) {
        }
    }

    private static <T> void eraseIfPresent(Brain<?> brain, MemoryModuleType<T> type) {
        if (brain.m_21874_(type)) brain.m_21936_(type);
    }

    private static Mob findMob(MinecraftServer server, UUID id) {
        // Every loaded level is searched, because the attacker may have moved to another
        // dimension.
        for (ServerLevel level : server.m_129785_()) {
            Entity e = level.m_8791_(id);
            if (e instanceof Mob mob) return mob;
        }
        return null;
    }
}
