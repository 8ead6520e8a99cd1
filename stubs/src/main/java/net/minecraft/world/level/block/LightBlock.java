// Stand-in for LightBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    public static IntegerProperty f_153657_;
}
