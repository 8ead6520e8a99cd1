/*
 * Runs a charged spell whose state lives in the player's persistent data: an active flag, the game
 * time of the cast and the length in ticks. castImmobilus checks for an existing charge and for
 * energy, spends the energy and writes that state. tick, called per player, measures elapsed time
 * against the level's game time, drives a boss bar and clears the state when time is up.
 * performCast fires the charge as a tagged snowball carrying the duration and then clears it. Boss
 * bars sit only in a static map by player UUID, so tick rebuilds one whenever the state is active
 * but the map lacks it.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.subroutine.MaleficiumXpHandler;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.phys.Vec3;

public class Immobilus {
	private static final String NBT_KEY_ACTIVE = "MaleficiumImmobilusActive";
	private static final String NBT_KEY_START_TIME = "MaleficiumImmobilusStartTime";
	private static final String NBT_KEY_DURATION = "MaleficiumImmobilusDuration";
	/**
	 * Set on the snowball in performCast; PROJECTILE_DURATION_TAG holds the charge's duration in
	 * ticks.
	 */
	public static final String PROJECTILE_TAG = "MaleficiumImmobilusProjectile";
	public static final String PROJECTILE_DURATION_TAG = "MaleficiumImmobilusDurationVal";
	
	/**
	 * One bar per player UUID, held only in memory and never saved; tick recreates a missing bar
	 * from the stored state.
	 */
	private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();
	
	public static boolean castImmobilus(ServerPlayer player) {
		int energyCost = 80;
		
		// An armed charge blocks a new cast, so its start time and duration are never overwritten.
		if (isActive(player)) {
			player.m_5661_(Component.m_237113_("§cYou already have Immobilus active!"), true);
			return false;
		}
		
		if(VariableManager.getMagicalEnergy(player) < energyCost) {
			player.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to cast this spell."), true);
			return false;
		}
		
		// Duration: base 5 seconds (100 ticks), +1 second per level, up to 30 seconds.
		int maleficiumLevel = VariableManager.getMaleficiumLevel(player);
		int durationSeconds = Math.min(30, 5 + maleficiumLevel); 
		
		int durationTicks = durationSeconds * 20;
		
		// Energy is taken only after both checks pass.
		VariableManager.consumeMagicalEnergy(player, energyCost);
		
		CompoundTag tag = player.getPersistentData();
		tag.m_128379_(NBT_KEY_ACTIVE, true);
		tag.m_128356_(NBT_KEY_START_TIME, player.m_9236_().m_46467_());
		tag.m_128405_(NBT_KEY_DURATION, durationTicks);
		
		createBossBar(player);
		
		MaleficiumXpHandler.chanceBasedIncreaseXp(80, 8, 12, player);
		
		return true;
	}
	
	/**
	 * Clears all three keys, so isActive reads false afterwards, then detaches and forgets the
	 * bar.
	 */
	public static void disableImmobilus(ServerPlayer player) {
		CompoundTag tag = player.getPersistentData();
		tag.m_128473_(NBT_KEY_ACTIVE);
		tag.m_128473_(NBT_KEY_START_TIME);
		tag.m_128473_(NBT_KEY_DURATION);
		removeBossBar(player);
	}
	
	public static void performCast(ServerPlayer player) {
		if (!isActive(player)) return;
		
		// When the m_21205_ stack check fails, nothing is fired and the charge stays active.
		if (!player.m_21205_().m_41619_()) {
			return;
		}
		
		Vec3 look = player.m_20154_();
		Snowball projectile = new Snowball(player.m_9236_(), player);
		projectile.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
		projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5F, 1.0F);
		
		// Store duration in projectile so we know when it hits
		int duration = player.getPersistentData().m_128451_(NBT_KEY_DURATION);
		// Tagging happens before the snowball is added to the level, so it carries the tag and
		// duration from its first tick.
		projectile.m_20049_(PROJECTILE_TAG);
		projectile.getPersistentData().m_128405_(PROJECTILE_DURATION_TAG, duration);
		
		player.m_9236_().m_7967_(projectile);
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 1.0F);
		
		// Clearing after the spawn makes one charge fire one snowball; a second call returns at
		// the isActive check.
		disableImmobilus(player);
		
		player.m_5661_(Component.m_237113_("§bImmobilus used!"), true);
	}
	
	/**
	 * Adds three effects, each lasting durationTicks, with amplifiers 255, 255 and 128.
	 */
	public static void applyEffect(LivingEntity target, int durationTicks) {
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, durationTicks, 255));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, durationTicks, 255));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, durationTicks, 128));
	}
	
	public static boolean isActive(ServerPlayer player) {
		return player.getPersistentData().m_128471_(NBT_KEY_ACTIVE);
	}
	
	private static void createBossBar(ServerPlayer player) {
		// Detaches any earlier bar first, so a player never keeps two Immobilus bars.
		removeBossBar(player);
		ServerBossEvent bossBar = new ServerBossEvent(Component.m_237113_("Immobilus"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
		bossBar.m_142711_(1.0F);
		bossBar.m_6543_(player);
		BOSS_BARS.put(player.m_20148_(), bossBar);
	}
	
	private static void removeBossBar(ServerPlayer player) {
		ServerBossEvent bar = BOSS_BARS.remove(player.m_20148_());
		if (bar != null) {
			bar.m_6539_(player);
		}
	}
	
	public static void tick(ServerPlayer player) {
		// A bar left in the map after the state was cleared some other way is removed here.
		if (!isActive(player)) {
			if (BOSS_BARS.containsKey(player.m_20148_())) {
				removeBossBar(player);
			}
			return;
		}
		
		CompoundTag tag = player.getPersistentData();
		long startTime = tag.m_128454_(NBT_KEY_START_TIME);
		int duration = tag.m_128451_(NBT_KEY_DURATION);
		long currentTime = player.m_9236_().m_46467_();
		long elapsed = currentTime - startTime;
		
		// A missing or zero duration ends the spell on the first tick, which also keeps the
		// division below from dividing by zero.
		if (elapsed >= duration) {
			disableImmobilus(player);
			player.m_5661_(Component.m_237113_("§cYour Immobilus spell has worn off!"), true);
			return;
		}
		
		ServerBossEvent bar = BOSS_BARS.get(player.m_20148_());
		if (bar == null) {
			createBossBar(player);
			bar = BOSS_BARS.get(player.m_20148_());
		}
		
		// Fraction of time left: with a duration of 200 and 50 ticks elapsed, progress is 1 - 0.25
		// = 0.75.
		float progress = 1.0F - ((float) elapsed / (float) duration);
		bar.m_142711_(progress);
		// A player who rejoined is a new object, so it is added again.
		bar.m_6543_(player);
	}
}
