// Stand-in for Minecraft's ItemTagsProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        // blockTags, modId and existingFileHelper are dropped; Minecraft's provider copies block
        // tags from blockTags.
        super(output, "tags/items", lookupProvider, ForgeRegistries.ITEMS::getKey);
    }
}
