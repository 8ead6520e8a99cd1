// Stand-in for ServerLevel, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    public List<ServerPlayer> m_6907_() { return null; }
    public <T extends ParticleOptions> int m_8767_(T a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { return 0; }
    public Entity m_8791_(UUID a0) { return null; }
    public DimensionDataStorage m_8895_() { return null; }
}
