/*
 * Runs a timed light spell for one player. castLuxLucis checks and charges magical energy, then
 * writes an active flag, a start time and a tick duration into the player's persistent data and
 * opens a boss bar. tick must be called repeatedly for the spell to advance: it reads that data,
 * shrinks the bar, moves one light block to follow the player, and calls disableLuxLucis once the
 * duration has passed. The spell state is saved in the tag, but the bars live only in the static
 * BOSS_BARS map keyed by player UUID, so tick rebuilds a bar whenever the tag says active and the
 * map has none.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.subroutine.MaleficiumXpHandler;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;

public class LuxLucis {

    private static final String NBT_KEY_ACTIVE = "MaleficiumLuxLucisActive";
    private static final String NBT_KEY_START_TIME = "MaleficiumLuxLucisStartTime";
    private static final String NBT_KEY_DURATION = "MaleficiumLuxLucisDuration";
    private static final String NBT_KEY_LAST_POS = "MaleficiumLuxLucisLastPos";

    /**
     * Held only in memory, so it can be empty for players whose saved tag still says active;
     * createBossBar refills it.
     */
    private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();

    public static boolean castLuxLucis(ServerPlayer player) {
        int energyCost = 20;

        // Checked before energy, so casting again while active costs nothing.
        if (isActive(player)) {
            player.m_5661_(Component.m_237113_("§cYou already have Lux Lucis active!"), true);
            return false;
        }

        if (VariableManager.getMagicalEnergy(player) < energyCost) {
            player.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to cast this spell."), true);
            return false;
        }

        // Durata in base al livello magia nera
        int maleficiumLevel = VariableManager.getMaleficiumLevel(player);
        // The base is 15 seconds plus 5 per level, and the result is converted at 20 ticks per
        // second; level 3 gives 30 s, or 600 ticks, and any level from 57 up reaches the
        // 300-second cap.
        int durationSeconds = (15 + (maleficiumLevel * 5));
        durationSeconds = Math.min(durationSeconds, 300); // Cap a 5 minuti
        int durationTicks = durationSeconds * 20;

        VariableManager.consumeMagicalEnergy(player, energyCost);

        CompoundTag tag = player.getPersistentData();
        tag.m_128379_(NBT_KEY_ACTIVE, true);
        tag.m_128356_(NBT_KEY_START_TIME, player.m_9236_().m_46467_());
        tag.m_128405_(NBT_KEY_DURATION, durationTicks);

        createBossBar(player);

        // Avanzamento magia nera
        MaleficiumXpHandler.chanceBasedIncreaseXp(20,8,12,player);

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);

        return true;
    }

    /**
     * Works whether or not the spell is active, because keys that are not present are skipped and
     * a missing bar is ignored.
     */
    public static void disableLuxLucis(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();

        if (tag.m_128441_(NBT_KEY_LAST_POS)) {
            BlockPos lastPos = BlockPos.m_122022_(tag.m_128454_(NBT_KEY_LAST_POS));
            // The position is cleared only if it still holds the block type that tick places, so
            // anything put there since is left alone; the key is dropped either way.
            if (player.m_9236_().m_8055_(lastPos).m_60713_(Blocks.f_152480_)) {
                player.m_9236_().m_46597_(lastPos, Blocks.f_50016_.m_49966_());
            }
            tag.m_128473_(NBT_KEY_LAST_POS);
        }

        tag.m_128473_(NBT_KEY_ACTIVE);
        tag.m_128473_(NBT_KEY_START_TIME);
        tag.m_128473_(NBT_KEY_DURATION);

        removeBossBar(player);

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public static boolean isActive(ServerPlayer player) {
        return player.getPersistentData().m_128471_(NBT_KEY_ACTIVE);
    }

    private static void createBossBar(ServerPlayer player) {
        // Removing first keeps at most one bar per player UUID, and each new bar starts full.
        removeBossBar(player);
        ServerBossEvent bossBar = new ServerBossEvent(
                Component.m_237113_("Lux Lucis"),
                BossEvent.BossBarColor.YELLOW,
                BossEvent.BossBarOverlay.PROGRESS
        );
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
        // A bar left over after the flag was cleared is dropped, and nothing else runs.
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

        // Start and current time come from the same level call, so elapsed is compared directly
        // with the stored tick duration.
        long elapsed = currentTime - startTime;

        if (elapsed >= duration) {
            disableLuxLucis(player);
            player.m_5661_(Component.m_237113_("§cYour Lux Lucis spell has worn off!"), true);
            return;
        }

        // Boss bar
        ServerBossEvent bar = BOSS_BARS.get(player.m_20148_());
        if (bar == null) {
            createBossBar(player);
            bar = BOSS_BARS.get(player.m_20148_());
        }
        // Remaining fraction of the spell; with 150 of 600 ticks elapsed, the bar shows 0.75.
        float progress = 1.0F - ((float) elapsed / duration);
        bar.m_142711_(progress);
        // A player who rejoined is a new object, so it is added again.
        bar.m_6543_(player);

        // Gestione luce
        BlockPos currentPos = player.m_20183_().m_7494_();
        BlockPos lastPos = tag.m_128441_(NBT_KEY_LAST_POS) ? BlockPos.m_122022_(tag.m_128454_(NBT_KEY_LAST_POS)) : null;

        // Work happens only when the target position changes. On the first tick lastPos is null,
        // which always counts as a change.
        if (!currentPos.equals(lastPos)) {
            if (lastPos != null && player.m_9236_().m_8055_(lastPos).m_60713_(Blocks.f_152480_)) {
                player.m_9236_().m_46597_(lastPos, Blocks.f_50016_.m_49966_());
            }

            // A light is placed only where the level check passes. Otherwise the stored position
            // is removed, so a later move or disable cannot clear a block that this code did not
            // place.
            if (player.m_9236_().m_46859_(currentPos)) {
                player.m_9236_().m_46597_(currentPos,
                        Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 15));
                tag.m_128356_(NBT_KEY_LAST_POS, currentPos.m_121878_());
            } else {
                tag.m_128473_(NBT_KEY_LAST_POS);
            }
        }
    }
}
