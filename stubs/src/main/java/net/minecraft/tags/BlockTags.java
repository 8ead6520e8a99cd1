// Stand-in for Minecraft's BlockTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13038_ = of("beds");
    public static final TagKey<Block> f_13090_ = of("planks");
    public static final TagKey<Block> f_13105_ = of("logs_that_burn");
    public static final TagKey<Block> f_144280_ = of("mineable/axe");

    private static TagKey<Block> of(String name) { return TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("block")), new ResourceLocation(name)); }
}
