// Stand-in for Minecraft's ItemTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_13158_ = of("music_discs");
    public static final TagKey<Item> f_13168_ = of("planks");
    public static final TagKey<Item> f_13181_ = of("logs_that_burn");

    private static TagKey<Item> of(String name) { return TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("item")), new ResourceLocation(name)); }
}
