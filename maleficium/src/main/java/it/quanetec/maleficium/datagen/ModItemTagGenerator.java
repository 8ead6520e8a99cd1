/*
 * Builds item tag data for the "maleficium" namespace during data generation. The constructor
 * passes the pack output, the registry lookup and the block-tag lookup to ItemTagsProvider, and
 * the overridden tag method adds mod block items and one mod item to three vanilla item tags.
 */
package it.quanetec.maleficium.datagen;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.item.ModItems;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemTagGenerator extends ItemTagsProvider {
    public ModItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The block-tag future is passed through unchanged, and the literal mod id sets the
        // namespace in which the generated tag files are written.
        super(packOutput, lookupProvider, blockTags, "maleficium", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Tags here hold items, so each block is turned into its item form with m_5456_ first; the
        // four log and wood variants all go into the same tag builder.
        m_206424_(ItemTags.f_13181_).m_255245_(ModBlocks.WHITE_OAK_LOG.get().m_5456_())
                .m_255245_(ModBlocks.WHITE_OAK_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_WHITE_OAK_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_WHITE_OAK_WOOD.get().m_5456_());

        m_206424_(ItemTags.f_13168_).m_255245_(ModBlocks.WHITE_OAK_PLANKS.get().m_5456_());

        m_206424_(ItemTags.f_13158_).m_255245_(ModItems.A_THOUSAND_YEARS_DISC.get());
    }

    @Override
    public String m_6055_() {
        return "Item Tags";
    }
}
