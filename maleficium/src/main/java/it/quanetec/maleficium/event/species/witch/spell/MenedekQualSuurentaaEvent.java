/*
 * Runs a per-player particle countdown on the server. The count is stored in the player's
 * persistent data under PARTICLE_TICKS_KEY, a public key, and this handler only lowers or removes
 * it, so writing a positive count there starts the effect. While the count is positive, each tick
 * spawns two PARTICLE dust particles 1.8 above the player's position and lowers the count by one.
 */
package it.quanetec.maleficium.event.species.witch.spell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "maleficium")
public class MenedekQualSuurentaaEvent {
    public static final String PARTICLE_TICKS_KEY = "MaleficiumMenedekQualSuurentaaParticleTicks";
    private static final DustParticleOptions PARTICLE = new DustParticleOptions(new Vector3f(0.65f, 0.0f, 0.85f), 1.0f);

    @SubscribeEvent
    public static void onPlayerTickForParticles(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both phases, so handling only END moves the countdown once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        int ticksLeft = player.getPersistentData().m_128451_(PARTICLE_TICKS_KEY);
        if (ticksLeft <= 0) return;

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            double x = player.m_20185_();
            double y = player.m_20186_() + 1.8;
            double z = player.m_20189_();
            serverLevel.m_8767_(PARTICLE, x, y, z, 2, 0.25, 0.12, 0.25, 0.0);
        }

        // A count of 1 is the last one and removes the key instead of storing 0. For example, a
        // count of 3 gives particles on three ticks: 3, 2, 1, then removed.
        if (ticksLeft <= 1) {
            player.getPersistentData().m_128473_(PARTICLE_TICKS_KEY);
        } else {
            player.getPersistentData().m_128405_(PARTICLE_TICKS_KEY, ticksLeft - 1);
        }
    }
}
