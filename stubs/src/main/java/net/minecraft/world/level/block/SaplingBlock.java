// Stand-in for Minecraft's SaplingBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SaplingBlock extends Block {
    private static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);
    private final AbstractTreeGrower treeGrower;

    /**
     * The grower is stored but nothing here grows a tree, unlike Minecraft's saplings, which grow
     * on random ticks or bone meal.
     */
    public SaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) { super(properties); this.treeGrower = treeGrower; }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
}
