// Stand-in for Minecraft's EntityTypeTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> f_13120_ = TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("entity_type")), new ResourceLocation("skeletons"));
}
