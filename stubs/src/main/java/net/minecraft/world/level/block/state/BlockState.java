// Stand-in for Minecraft's BlockState, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import java.util.Map;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    @Override protected BlockState create(Map<Property<?>, Comparable<?>> values) { return new BlockState(f_61112_, values); }
}
