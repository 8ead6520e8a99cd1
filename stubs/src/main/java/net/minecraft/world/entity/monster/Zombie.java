// Stand-in for Minecraft's Zombie, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22281_).m_22100_(3.0D);
        m_21051_(Attributes.f_22279_).m_22100_(0.23D);
    }

    public MobType m_6336_() { return MobType.f_21641_; }
}
