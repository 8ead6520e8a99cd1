package it.quanetec.maleficium.subroutine;

import it.quanetec.maleficium.effect.ModEffects;

import java.util.Collections;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Centralizza tutti gli stati di "desiccazione" dei vampiri: attivazione, riduzione, completamento e recupero.
 * Inoltre applica il blocco della salute a 1 HP durante le fasi attive del processo.
 */
public final class DesiccationHelper {
	public static final int DEFAULT_DESICCATION_DURATION = 1200;
	public static final int MIN_DESICCATION_DURATION = 300;
	public static final int DESICCATION_SHORTEN_PER_HIT = 100;
	public static final float LOCKED_HEALTH = 1.0F;
	public static final int FEED_RECOVERY_FOOD = 6;
	/**
	 * The flag is per thread, so suppressing the transition on one thread does not affect another.
	 */
	private static final ThreadLocal<Boolean> SUPPRESS_DESICCATED_TRANSITION = ThreadLocal.withInitial(() -> false);

	private DesiccationHelper() {
	}

	public static boolean isSuppressingDesiccatedTransition() {
		return Boolean.TRUE.equals(SUPPRESS_DESICCATED_TRANSITION.get());
	}

	public static void withSuppressDesiccatedTransition(Runnable action) {
		// The previous value is saved and restored, so nested calls do not turn suppression off
		// too early.
		boolean previous = isSuppressingDesiccatedTransition();
		SUPPRESS_DESICCATED_TRANSITION.set(true);
		try {
			action.run();
		} finally {
			// The flag is restored even if the action throws.
			SUPPRESS_DESICCATED_TRANSITION.set(previous);
		}
	}

	public static boolean isDesiccating(LivingEntity entity) {
		return entity != null && entity.m_21023_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get());
	}

	public static boolean isFullyDesiccated(LivingEntity entity) {
		return entity != null && entity.m_21023_(ModEffects.VAMPIRE_DESICCATED_EFFECT.get());
	}

	public static boolean isIncapacitated(LivingEntity entity) {
		return isFullyDesiccated(entity) || (entity != null && entity.m_21023_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()));
	}

	/** True quando il vampiro è in una fase di indebolimento (processo o disidratazione completa). */
	public static boolean isDesiccatingOrDesiccated(LivingEntity entity) {
		return isDesiccating(entity) || isFullyDesiccated(entity);
	}

	/** True quando i valori vitali devono restare bloccati (indebolimento o incapacità). */
	public static boolean shouldLockHealth(LivingEntity entity) {
		return isDesiccatingOrDesiccated(entity) || isIncapacitated(entity);
	}

	/** Inizia il processo di desiccazione: azzera food/sature e limita l'entità a 1 HP. */
	public static boolean startDesiccationProcess(LivingEntity entity, int duration) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return false;
		}
		// The process will not restart while a process or the full state is already active.
		if (isDesiccating(entity) || isFullyDesiccated(entity)) {
			return false;
		}
		if (!SpeciesCheck.isAnyVampire(entity)) {
			return false;
		}
		if (entity instanceof Player player) {
			player.m_36324_().m_38705_(0);
			player.m_36324_().m_38717_(0);
			player.m_21153_(LOCKED_HEALTH);
			player.m_7911_(0);
		} else {
			entity.m_21153_(LOCKED_HEALTH);
			entity.m_7911_(0.0F);
		}
		// A duration below 1 is raised to 1. The empty curative-item list means items such as milk
		// cannot remove the effect.
		MobEffectInstance effect = new MobEffectInstance(ModEffects.VAMPIRE_DESICCATION_EFFECT.get(), Math.max(1, duration), 0, false, false, true);
		effect.setCurativeItems(Collections.emptyList());
		return entity.m_7292_(effect);
	}

	/** Riduce la durata del processo mantenendo l'attuale amplifier; ritorna la durata aggiornata. */
	public static int shortenDesiccationProcess(LivingEntity entity, int amountTicks) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return -1;
		}
		MobEffectInstance current = entity.m_21124_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get());
		if (current == null) {
			return -1;
		}
		int currentDuration = current.m_19557_();
		// A process already at or below the minimum is never shortened or lengthened; its duration
		// is returned unchanged.
		if (currentDuration <= MIN_DESICCATION_DURATION) {
			return currentDuration;
		}
		// The result is clamped to the minimum of 300: with 400 left and 100 per hit it goes to
		// 300, and further hits leave it there. A negative amount counts as 0.
		int newDuration = Math.max(MIN_DESICCATION_DURATION, currentDuration - Math.max(0, amountTicks));
		setDesiccationDuration(entity, newDuration, current.m_19564_());
		return newDuration;
	}

	/** Sostituisce l'effetto di desiccazione con durata/ampiezza specificate. */
	public static void setDesiccationDuration(LivingEntity entity, int duration, int amplifier) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return;
		}
		// Removing the old effect would end the process and trigger promotion to the desiccated
		// state, so that transition is suppressed while the effect is swapped.
		withSuppressDesiccatedTransition(() -> {
			entity.m_21195_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get());
			MobEffectInstance effect = new MobEffectInstance(ModEffects.VAMPIRE_DESICCATION_EFFECT.get(), Math.max(1, duration), amplifier, false, false, true);
			effect.setCurativeItems(Collections.emptyList());
			entity.m_7292_(effect);
		});
	}

	/** Rimuove l'effetto di desiccazione senza innescare la transizione allo stato desiccato. */
	public static void removeDesiccationProcess(LivingEntity entity) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return;
		}
		if (!isDesiccating(entity)) {
			return;
		}
		withSuppressDesiccatedTransition(() -> entity.m_21195_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get()));
	}

	/** Fa passare il vampiro allo stato di desisdratazione completa. */
	public static void becomeFullyDesiccated(LivingEntity entity) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return;
		}
		if (!SpeciesCheck.isAnyVampire(entity)) {
			return;
		}
		if (isFullyDesiccated(entity)) {
			return;
		}
		withSuppressDesiccatedTransition(() -> entity.m_21195_(ModEffects.VAMPIRE_DESICCATION_EFFECT.get()));
		if (entity instanceof Player player) {
			player.m_36324_().m_38705_(0);
			player.m_36324_().m_38717_(0);
			player.m_21153_(LOCKED_HEALTH);
			player.m_7911_(0);
		} else {
			entity.m_21153_(LOCKED_HEALTH);
			entity.m_7911_(0.0F);
		}
		// A duration of -1 makes the effect last indefinitely; it ends only through recover.
		MobEffectInstance desiccated = new MobEffectInstance(ModEffects.VAMPIRE_DESICCATED_EFFECT.get(), -1, 0, false, false, true);
		desiccated.setCurativeItems(Collections.emptyList());
		entity.m_7292_(desiccated);
	}

	/** Chiamato quando un processo termina: promuove allo stato desiccato se il vampiro non ha cibo. */
	public static void onDesiccationProcessEnded(LivingEntity entity) {
		if (entity == null || entity.m_9236_().f_46443_ || !entity.m_6084_()) {
			return;
		}
		// This returns early when the removal came from a replacement or an explicit removal,
		// rather than from the effect expiring.
		if (isSuppressingDesiccatedTransition()) {
			return;
		}
		if (isFullyDesiccated(entity)) {
			return;
		}
		if (isDesiccating(entity)) {
			return;
		}
		if (!SpeciesCheck.isAnyVampire(entity)) {
			return;
		}
		// A player with any food left does not become fully desiccated; non-player entities always
		// do.
		if (entity instanceof Player player && player.m_36324_().m_38702_() >= 1) {
			return;
		}
		becomeFullyDesiccated(entity);
	}

	/**
	 * Riporta il vampiro fuori dagli stati di incapacità/desisdratazione applicando fame e un minimo di salute.
	 */
	public static void recover(LivingEntity entity, int foodLevel) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return;
		}
		removeDesiccationProcess(entity);
		if (isFullyDesiccated(entity)) {
			entity.m_21195_(ModEffects.VAMPIRE_DESICCATED_EFFECT.get());
		}
		if (entity instanceof Player player) {
			// Food is clamped to the range 1..20, and saturation is capped at min(food, 4).
			int food = Math.max(1, Math.min(20, foodLevel));
			player.m_36324_().m_38705_(food);
			player.m_36324_().m_38717_(Math.min(food, 4.0F));
			// Health is only raised to 4, never lowered.
			if (player.m_21223_() < 4.0F) {
				player.m_21153_(4.0F);
			}
		}
	}

	/** Blocca HP e assorbimento per i vampiri indeboliti; un giocatore con cibo viene fatto recuperare. */
	public static void enforceLockedHealth(LivingEntity entity) {
		if (entity == null || entity.m_9236_().f_46443_) {
			return;
		}
		if (!shouldLockHealth(entity)) {
			return;
		}
		// Health and absorption are only written when they differ, to avoid extra updates every
		// tick.
		if (entity.m_21223_() != LOCKED_HEALTH) {
			entity.m_21153_(LOCKED_HEALTH);
		}
		if (entity.m_6103_() != 0.0F) {
			entity.m_7911_(0.0F);
		}
		// Broken neck alone also locks health, but only desiccation can end through feeding.
		if (entity instanceof Player player && isDesiccatingOrDesiccated(entity)) {
			if (player.m_36324_().m_38702_() > 0) {
				// Con cibo disponibile il giocatore esce dallo stato di debolezza.
				recover(player, player.m_36324_().m_38702_());
			}
		}
	}

	/**
	 * Evita che i vampiri incapacitati si muovano.
	 * Toglie lo sprint, azzera ogni spostamento orizzontale e mantiene solo l'eventuale caduta verticale.
	 */
	public static void clampIncapacitatedVelocity(LivingEntity entity) {
		if (entity == null || !isIncapacitated(entity)) {
			return;
		}
		entity.m_6858_(false);
		Vec3 motion = entity.m_20184_();
		double y = motion.f_82480_;
		// Upward motion is removed, as is any motion while on the ground; a fall that is already
		// happening in the air is kept.
		if (entity.m_20096_() || y > 0.0D) {
			y = Math.min(0.0D, y);
		}
		if (motion.f_82479_ != 0.0D || motion.f_82481_ != 0.0D || motion.f_82480_ != y) {
			entity.m_20334_(0.0D, y, 0.0D);
		}
	}
}
