/*
 * Runs a charged fire spell with the same state layout as Immobilus. An active flag, the cast game
 * time and the duration are stored in the player's persistent data, and a red boss bar in a static
 * map by player UUID is kept in step by tick. After castIncendia arms it, the charge is spent in
 * one of two ways: performCast launches a small fireball along the look direction, or igniteBlock
 * places a block beside a clicked face. Either path clears the state. tick ends the charge and
 * tells the player once its duration has passed.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.subroutine.MaleficiumXpHandler;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Incendia {
	private static final String NBT_KEY_ACTIVE = "MaleficiumIncendiaActive";
	private static final String NBT_KEY_START_TIME = "MaleficiumIncendiaStartTime";
	private static final String NBT_KEY_DURATION = "MaleficiumIncendiaDuration";
	
	private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();
	
	public static boolean castIncendia(ServerPlayer player) {
		int energyCost = 50;
		
		// An armed charge blocks a new cast, so its timing is never reset.
		if (isActive(player)) {
			player.m_5661_(Component.m_237113_("§cYou already have Incendia active!"), true);
			return false;
		}
		
		if(VariableManager.getMagicalEnergy(player) < energyCost) {
			player.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to cast this spell."), true);
			return false;
		}
		
		// Max level scaling for duration: base 5 seconds, +1 per level, max 15.
		int maleficiumLevel = VariableManager.getMaleficiumLevel(player);
		// Level 0 gives 5 s (100 ticks); level 10 and above reach the cap of 15 s (300 ticks).
		int durationSeconds = Math.min(15, 5 + maleficiumLevel); 
		
		int durationTicks = durationSeconds * 20;
		
		// Energy is taken only after both checks pass.
		VariableManager.consumeMagicalEnergy(player, energyCost);
		
		CompoundTag tag = player.getPersistentData();
		tag.m_128379_(NBT_KEY_ACTIVE, true);
		tag.m_128356_(NBT_KEY_START_TIME, player.m_9236_().m_46467_());
		tag.m_128405_(NBT_KEY_DURATION, durationTicks);
		
		createBossBar(player);
		
		MaleficiumXpHandler.chanceBasedIncreaseXp(50, 8, 12, player);
		return true;
	}
	
	/**
	 * Clears all three keys, so isActive reads false, then detaches and forgets the bar.
	 */
	public static void disableIncendia(ServerPlayer player) {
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
		// The look vector is passed as the fireball's direction, and its position is then set from
		// the player's coordinates.
		SmallFireball fireball = new SmallFireball(player.m_9236_(), player, look.f_82479_, look.f_82480_, look.f_82481_);
		fireball.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
		
		player.m_9236_().m_7967_(fireball);
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, 1.0F);
		
		// Clearing after the spawn makes one charge fire one fireball.
		disableIncendia(player);
		player.m_5661_(Component.m_237113_("§6Incendia used!"), true);
	}
	
	/**
	 * Returns true only when the charge was spent on a block. False leaves the spell active, for
	 * example when no charge is armed, the m_21205_ stack check fails or targetPos fails the level
	 * check.
	 */
	public static boolean igniteBlock(ServerPlayer player, BlockPos pos, Direction face) {
		if (!isActive(player) || !player.m_21205_().m_41619_()) return false;
		
		// The block goes one step from the clicked position toward the clicked face, not on the
		// clicked position itself.
		BlockPos targetPos = pos.m_121945_(face);
		if (player.m_9236_().m_46859_(targetPos)) {
			player.m_9236_().m_46597_(targetPos, Blocks.f_50083_.m_49966_());
			player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, 1.0F);
			disableIncendia(player);
			player.m_5661_(Component.m_237113_("§6Incendia used!"), true);
			return true;
		}
		return false;
	}
	
	public static boolean isActive(ServerPlayer player) {
		return player.getPersistentData().m_128471_(NBT_KEY_ACTIVE);
	}
	
	private static void createBossBar(ServerPlayer player) {
		removeBossBar(player);
		ServerBossEvent bossBar = new ServerBossEvent(Component.m_237113_("Incendia"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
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
			disableIncendia(player);
			player.m_5661_(Component.m_237113_("§cYour Incendia spell has worn off!"), true);
			return;
		}
		
		ServerBossEvent bar = BOSS_BARS.get(player.m_20148_());
		if (bar == null) {
			createBossBar(player);
			bar = BOSS_BARS.get(player.m_20148_());
		}
		// After createBossBar the map holds a bar, so this check only guards the update.
		if (bar != null) {
			// Fraction of time left: with a duration of 300 and 60 ticks elapsed, progress is 1 -
			// 0.2 = 0.8.
			float progress = 1.0F - ((float) elapsed / (float) duration);
			bar.m_142711_(progress);
			// A player who rejoined is a new object, so it is added again.
			bar.m_6543_(player);
		}
	}
}
