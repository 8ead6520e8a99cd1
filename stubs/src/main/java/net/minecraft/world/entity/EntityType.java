// Stand-in for EntityType, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.Villager;

public class EntityType<T extends Entity> {
    public static EntityType<Villager> f_20492_;
    public boolean m_204039_(TagKey<EntityType<?>> a0) { return false; }
    public MobCategory m_20674_() { return null; }
}
