/*
 * During data generation, puts the mod's white oak log and wood blocks (plain and stripped) into
 * one vanilla block tag, the planks into a second tag, and the coffin into two more tags. Each tag
 * builder chain adds one block per call, and the blocks come from ModBlocks registry objects that
 * are resolved with get() while the tags are being filled in.
 */
package it.quanetec.maleficium.datagen;

import it.quanetec.maleficium.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider {
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "maleficium", existingFileHelper);
    }

    /**
     * This override fills in the tags; every block added here must already be registered, because
     * get() is called on each registry object.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider lookupProvider) {
        this.m_206424_(BlockTags.f_13105_)
                .m_255245_(ModBlocks.WHITE_OAK_LOG.get())
                .m_255245_(ModBlocks.WHITE_OAK_WOOD.get())
                .m_255245_(ModBlocks.STRIPPED_WHITE_OAK_LOG.get())
                .m_255245_(ModBlocks.STRIPPED_WHITE_OAK_WOOD.get());

        this.m_206424_(BlockTags.f_13090_)
                .m_255245_(ModBlocks.WHITE_OAK_PLANKS.get());

        this.m_206424_(BlockTags.f_13038_)
                .m_255245_(ModBlocks.COFFIN.get());

        this.m_206424_(BlockTags.f_144280_)
                .m_255245_(ModBlocks.COFFIN.get());
    }

    @Override
    public String m_6055_() {
        // A readable label for this provider in data generation output.
        return "Block Tags";
    }
}
