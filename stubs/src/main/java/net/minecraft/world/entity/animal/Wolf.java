// Stand-in for Minecraft's Wolf, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    private UUID angerTarget;
    private int angerTime;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        m_21204_().add(Attributes.f_22281_, 4.0D);
        m_21051_(Attributes.f_22276_).m_22100_(8.0D);
        m_21051_(Attributes.f_22279_).m_22100_(0.3D);
        m_21153_(8.0F);
    }

    /**
     * Only stores the anger target; nothing here reads it, whereas Minecraft's wolf acts on its
     * anger.
     */
    public void m_6925_(UUID target) { angerTarget = target; }
    public void m_7870_(int ticks) { angerTime = ticks; }
}
