// Stand-in for BlockState, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class BlockState extends BlockBehaviour.BlockStateBase {
}
