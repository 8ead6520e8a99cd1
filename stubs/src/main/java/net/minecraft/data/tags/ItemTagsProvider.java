// Stand-in for ItemTagsProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    public ItemTagsProvider(PackOutput a0, CompletableFuture<HolderLookup.Provider> a1, CompletableFuture<TagsProvider.TagLookup<Block>> a2, String a3, ExistingFileHelper a4) {}
}
