/*
 * A block with a fixed thin shape and a block entity: m_5940_ always returns the same flat
 * full-width shape, and each placed salt block gets its own SaltBlockEntity.
 */
package it.quanetec.maleficium.block.custom;

import it.quanetec.maleficium.block.entity.SaltBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// A line of salt on the ground; its block entity holds the id of the salt network it belongs to.
public class SaltBlock extends Block implements EntityBlock {
    /**
     * Spans the full 16 by 16 footprint and 1 unit of height, in the 0..16 units these values use;
     * built once and shared by every salt block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);

    public SaltBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The state, level, position and context are ignored, so every salt block has this same
        // shape.
        return SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called for each placed salt block; every position gets a new entity of its own.
        return new SaltBlockEntity(pos, state);
    }
}
