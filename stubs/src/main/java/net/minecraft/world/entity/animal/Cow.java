// Stand-in for Minecraft's Cow, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
        m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(10.0D);
        m_21153_(10.0F);
    }
}
