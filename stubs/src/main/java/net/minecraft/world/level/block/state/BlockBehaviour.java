// Stand-in for BlockBehaviour, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    public InteractionResult m_6227_(BlockState a0, Level a1, BlockPos a2, Player a3, InteractionHand a4, BlockHitResult a5) { return null; }
    public static abstract class BlockStateBase extends StateHolder<Block,BlockState> {
        public boolean m_60713_(Block a0) { return false; }
        public Block m_60734_() { return null; }
    }
    public static class Properties {
    }
}
