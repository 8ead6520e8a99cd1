// Stand-in for BlockTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static TagKey<Block> f_13038_;
    public static TagKey<Block> f_13090_;
    public static TagKey<Block> f_13105_;
    public static TagKey<Block> f_144280_;
}
