// Stand-in for Minecraft's RotatedPillarBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(BlockBehaviour.Properties properties) { super(properties); }
}
