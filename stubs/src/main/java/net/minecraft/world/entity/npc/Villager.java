// Stand-in for Minecraft's Villager, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).m_22100_(0.5D);
    }
}
