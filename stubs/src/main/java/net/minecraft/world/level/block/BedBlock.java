// Stand-in for BedBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BedBlock extends Block implements EntityBlock {
    public BedBlock(DyeColor a0, BlockBehaviour.Properties a1) {}
    public static EnumProperty<BedPart> f_49440_;
}
