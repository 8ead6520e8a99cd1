// Stand-in for BlockTagsProvider, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    public BlockTagsProvider(PackOutput a0, CompletableFuture<HolderLookup.Provider> a1, String a2, ExistingFileHelper a3) {}
}
