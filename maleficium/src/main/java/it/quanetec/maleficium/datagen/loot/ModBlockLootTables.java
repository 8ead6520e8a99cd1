/*
 * Registers block loot tables for the mod during data generation. m_245660_ gives each block a
 * drop rule, and getKnownBlocks gives the base class every entry in ModBlocks.BLOCKS as the set of
 * blocks that must be covered. A registered block that has no rule here makes generation fail.
 */
package it.quanetec.maleficium.datagen.loot;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.custom.CoffinBlock;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // Each of the log, wood, plank, sapling and salt wire blocks gets the same single-argument
        // rule.
        m_245724_(ModBlocks.WHITE_OAK_LOG.get());
        m_245724_(ModBlocks.WHITE_OAK_WOOD.get());
        m_245724_(ModBlocks.STRIPPED_WHITE_OAK_LOG.get());
        m_245724_(ModBlocks.STRIPPED_WHITE_OAK_WOOD.get());

        m_245724_(ModBlocks.WHITE_OAK_PLANKS.get());
        m_245724_(ModBlocks.WHITE_OAK_SAPLING.get());

        m_245724_(ModBlocks.SALT_WIRE.get());

        // Only the head half of the coffin drops the item
        m_246481_(ModBlocks.COFFIN.get(), block -> m_245178_(block, CoffinBlock.f_49440_, BedPart.HEAD));

        // The leaves table is built from the sapling block and f_244509_, so the sapling must be
        // registered before this rule runs.
        m_246481_(ModBlocks.WHITE_OAK_LEAVES.get(), block -> m_246047_(block, ModBlocks.WHITE_OAK_SAPLING.get(), f_244509_));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Each registry entry is resolved with get when the stream is iterated, so the block
        // registry must already be populated.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
