/*
 * Tops up each server player's magical energy pool and shows it as a yellow boss bar while it is
 * below the maximum. On each END-phase player tick, energy is clamped to the maximum and a
 * per-player counter in REGEN_TICKS advances. Every 40th tick, 2 energy is added through
 * VariableManager and the bar is refreshed. Both maps are keyed by player UUID. clearPlayerData
 * drops a player's counter and bar when energy is full, the maximum is zero or less, m_5833_
 * holds, or the player logs out or is cloned.
 */
package it.quanetec.maleficium.event.species.witch;

import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class MagicalEnergyHandler {

    /**
     * Holds one bar per player, created lazily by showBossBar and removed only by clearPlayerData.
     */
    private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();
    /**
     * Counts ticks since the last regen step; clearing it when full means a later drain waits the
     * full 40 ticks again.
     */
    private static final Map<UUID, Integer> REGEN_TICKS = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase, so the work happens once per tick rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        if (player.m_5833_()) {
            clearPlayerData(player);
            return;
        }

        UUID playerId = player.m_20148_();
        int maxEnergy = VariableManager.getMaxMagicalEnergy(player);

        if (maxEnergy <= 0) {
            clearPlayerData(player);
            return;
        }

        int currentEnergy = VariableManager.getMagicalEnergy(player);
        // Clamps stored values above the maximum, e.g. 120 with max 100 becomes 100, which then
        // counts as full.
        if (currentEnergy > maxEnergy) {
            VariableManager.setMagicalEnergy(player, maxEnergy);
            currentEnergy = maxEnergy;
        }

        if (currentEnergy < maxEnergy) {
            // Regenerates 2 energy every 40 ticks while below the maximum
            int accumulatedTicks = REGEN_TICKS.getOrDefault(playerId, 0) + 1;

            // With 39 stored ticks, the next tick makes 40, adds 2 and resets the counter to 0;
            // energy is then re-read so the bar shows the stored value.
            if (accumulatedTicks >= 40) {
                REGEN_TICKS.put(playerId, 0);
                VariableManager.addMagicalEnergy(player, 2);
                currentEnergy = VariableManager.getMagicalEnergy(player);
            } else {
                REGEN_TICKS.put(playerId, accumulatedTicks);
            }

            showBossBar(player, currentEnergy, maxEnergy);
        } else {
            clearPlayerData(player);
        }
    }

    private static void showBossBar(ServerPlayer player, int currentEnergy, int maxEnergy) {
        UUID playerId = player.m_20148_();
        ServerBossEvent bossBar = BOSS_BARS.computeIfAbsent(playerId, id -> {
            ServerBossEvent newBar = new ServerBossEvent(
                    Component.m_237113_("Magical Energy"),
                    BossEvent.BossBarColor.YELLOW,
                    BossEvent.BossBarOverlay.NOTCHED_10
            );
            newBar.m_7003_(false);
            newBar.m_7006_(false);
            newBar.m_8321_(true);
            return newBar;
        });

        // Adds the player only once, since the same bar is reused on every tick.
        if (!bossBar.m_8324_().contains(player)) {
            bossBar.m_6543_(player);
        }

        bossBar.m_6456_(Component.m_237113_("Magical Energy " + currentEnergy + "/" + maxEnergy));
        // Clamps to 0 to 1, e.g. 37/50 gives 0.74; the zero check keeps the division defined.
        float progress = maxEnergy == 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (float) currentEnergy / maxEnergy));
        bossBar.m_142711_(progress);
        bossBar.m_8321_(true);
    }

    private static void clearPlayerData(ServerPlayer player) {
        UUID playerId = player.m_20148_();
        REGEN_TICKS.remove(playerId);
        // Removing the bar from the map makes the next low-energy tick build a fresh one.
        ServerBossEvent bossBar = BOSS_BARS.remove(playerId);
        if (bossBar != null) {
            bossBar.m_7706_();
            bossBar.m_8321_(false);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clearPlayerData(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Clearing here means the cloned player's next tick rebuilds the bar and restarts the
        // counter.
        if (event.getEntity() instanceof ServerPlayer player) {
            clearPlayerData(player);
        }
    }
}
