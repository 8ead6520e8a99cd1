// Stand-in for Minecraft's BlockBehaviour, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import java.util.Map;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_;

    public BlockBehaviour(BlockBehaviour.Properties properties) { f_60439_ = properties; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public static abstract class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
        public Block m_60734_() { return f_61112_; }
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        public boolean m_60795_() { return f_61112_ == net.minecraft.world.level.block.Blocks.f_50016_; }
        public boolean m_60815_() { return ((BlockBehaviour) f_61112_).f_60439_.canOcclude; }
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_((BlockState) this, level, hit.m_82425_(), player, hand, hit);
        }
    }

    public static class Properties {
        boolean canOcclude = true;
        boolean hasCollision = true;

        public static BlockBehaviour.Properties m_284310_() { return new Properties(); }
        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.canOcclude = block.f_60439_.canOcclude;
            p.hasCollision = block.f_60439_.hasCollision;
            return p;
        }
        public BlockBehaviour.Properties m_60955_() { canOcclude = false; return this; }
        public BlockBehaviour.Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
    }
}
