// Stand-in for Minecraft's ServerLevel, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private int sleepTicks;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
    @Override public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public void m_8615_(long time) { dayTime = time; }
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        rainLevel = raining ? 1.0F : 0.0F;
        thunderLevel = thundering ? 1.0F : 0.0F;
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        List<ServerPlayer> players = m_6907_();
        players.removeIf(Entity::m_5833_);
        // Every remaining player must sleep for 100 consecutive level ticks here; the game checks
        // the playersSleepingPercentage game rule and each player's own sleep timer.
        sleepTicks = !players.isEmpty() && players.stream().allMatch(ServerPlayer::m_5803_) ? sleepTicks + 1 : 0;
        if (sleepTicks >= 100) {
            sleepTicks = 0;
            long morning = dayTime + 24000L - (dayTime + 24000L) % 24000L;
            SleepFinishedTimeEvent event = new SleepFinishedTimeEvent(this, morning, dayTime);
            MinecraftForge.EVENT_BUS.post(event);
            m_8615_(event.getNewTime());
            for (ServerPlayer p : players) p.m_5796_();
            if (rainLevel > 0) m_8606_(0, 0, false, false);
        }
        gameTime++;
        dayTime++;
        for (Entity e : new ArrayList<>(entities())) if (!e.m_213877_()) e.m_8119_();
        entities().removeIf(Entity::m_213877_);
    }

    /**
     * Returns the requested count here; the game returns how many players the particles were sent
     * to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(particle);
        return count;
    }
    public Entity m_8791_(UUID id) {
        for (Entity e : entities()) if (e.m_20148_().equals(id)) return e;
        return null;
    }
    public Iterable<Entity> m_8583_() { return new ArrayList<>(entities()); }
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof ServerPlayer p && !e.m_213877_()) players.add(p);
        return players;
    }
    @Override public String toString() { return "ServerLevel[" + m_46472_().m_135782_() + "]"; }
}
