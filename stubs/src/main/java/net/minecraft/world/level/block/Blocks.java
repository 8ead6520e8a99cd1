// Stand-in for Minecraft's Blocks, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    public static final Block f_50016_ = shaped(Shapes.m_83040_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50083_ = shaped(Block.m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0));
    public static final Block f_50088_ = shaped(Block.m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0));
    public static final Block f_152480_ = new LightBlock(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_49999_ = new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50705_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50050_ = new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_60955_());
    /**
     * Built with a null grower, while Minecraft gives each sapling a tree grower.
     */
    public static final Block f_50746_ = new SaplingBlock(null, BlockBehaviour.Properties.m_284310_().m_60910_());

    private static Block shaped(VoxelShape shape) {
        return new Block(BlockBehaviour.Properties.m_284310_().m_60910_()) {
            @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
        };
    }
}
