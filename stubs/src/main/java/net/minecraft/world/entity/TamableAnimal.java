// Stand-in for Minecraft's TamableAnimal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    /**
     * Tame here just means an owner is set; Minecraft keeps a separate tame flag.
     */
    public boolean m_21824_() { return owner != null; }
    public void m_21828_(Player player) { owner = player.m_20148_(); }
    public UUID m_21805_() { return owner; }
}
