// Stand-in for Minecraft's EnderMan, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster implements NeutralMob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    public void m_6925_(UUID target) { }
    public void m_7870_(int ticks) { }
}
