// Stand-in for Minecraft's Blocks, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50083_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_152480_ = new LightBlock(BlockBehaviour.Properties.m_284310_().m_60910_());
}
