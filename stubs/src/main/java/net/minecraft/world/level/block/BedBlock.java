// Stand-in for Minecraft's BedBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BedBlock extends Block implements EntityBlock {
    public static final EnumProperty<BedPart> f_49440_ = EnumProperty.m_61587_("part", BedPart.class);

    private static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 9.0, 16.0);

    public BedBlock(DyeColor color, BlockBehaviour.Properties properties) { super(properties); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.CONSUME;
        // Sleeps at once with no checks, unlike Minecraft's bed, which finds the head part, checks
        // occupancy and can explode outside the overworld.
        if (player instanceof ServerPlayer serverPlayer) serverPlayer.sleepIn(pos);
        return InteractionResult.SUCCESS;
    }
    /**
     * Null here, whereas Minecraft's bed creates a block entity.
     */
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
