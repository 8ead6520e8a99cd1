// Stand-in for Minecraft's BlockBehaviour, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import java.util.Map;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_;

    public BlockBehaviour(BlockBehaviour.Properties properties) { f_60439_ = properties; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public static abstract class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
        public Block m_60734_() { return f_61112_; }
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        /**
         * Only the single air block counts, while Minecraft also treats cave air and void air as
         * air.
         */
        public boolean m_60795_() { return f_61112_ == net.minecraft.world.level.block.Blocks.f_50016_; }
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return f_61112_.m_5940_((BlockState) this, level, pos, CollisionContext.m_82749_()); }
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_((BlockState) this, level, hit.m_82425_(), player, hand, hit);
        }
    }

    public static class Properties {
        boolean hasCollision = true;

        public static BlockBehaviour.Properties m_284310_() { return new Properties(); }
        /**
         * Copies only the collision flag, unlike Minecraft, which copies all of the block's
         * properties.
         */
        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.hasCollision = block.f_60439_.hasCollision;
            return p;
        }
        /**
         * Does nothing here, while Minecraft's version marks the block as not occluding light or
         * neighbouring faces.
         */
        public BlockBehaviour.Properties m_60955_() { return this; }
        public BlockBehaviour.Properties m_60910_() { hasCollision = false; return this; }
    }
}
