// Stand-in for BlockEntityType, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.Block;

public class BlockEntityType<T extends BlockEntity> {
    public interface BlockEntitySupplier<T extends BlockEntity> {
    }
    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> a0, Block... a1) { return null; }
        public BlockEntityType<T> m_58966_(Object a0) { return null; }
    }
}
