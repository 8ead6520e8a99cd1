/*
 * Declares the mod's blocks in a deferred register and, for each one, queues an item of the same
 * name in ModItems.ITEMS. Neither blocks nor items exist until their registers fire on the mod
 * bus. Every entry goes through the three-argument helper: most blocks get a plain BlockItem,
 * while the coffin gets a BedItem with its own item properties. The white oak sapling grows
 * through an anonymous tree grower that always returns the same configured feature key.
 */
package it.quanetec.maleficium.block;

import it.quanetec.maleficium.block.custom.CoffinBlock;
import it.quanetec.maleficium.block.custom.SaltBlock;
import it.quanetec.maleficium.item.ModItems;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * The RegistryObjects below are only filled once this register fires on the mod bus, so their
     * get() is only usable after that.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "maleficium");

    // Properties copied from vanilla: oak for the white oak, redstone wire for the salt, oak planks
    // for the coffin.
    public static final RegistryObject<Block> COFFIN = register("coffin",
            () -> new CoffinBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_()),
            block -> new BedItem(block, new Item.Properties().m_41487_(1)));
    /**
     * Uses the two-argument helper, so its item is a plain BlockItem; SaltBlock supplies a block
     * entity for each placed salt wire.
     */
    public static final RegistryObject<Block> SALT_WIRE = register("salt_wire",
            () -> new SaltBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50088_)));

    /**
     * The four log and wood variants share one class and the same copied properties and differ
     * only by registry name, so any difference between them must come from data files.
     */
    public static final RegistryObject<Block> WHITE_OAK_LOG = register("white_oak_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    public static final RegistryObject<Block> WHITE_OAK_WOOD = register("white_oak_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    public static final RegistryObject<Block> STRIPPED_WHITE_OAK_LOG = register("stripped_white_oak_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    public static final RegistryObject<Block> STRIPPED_WHITE_OAK_WOOD = register("stripped_white_oak_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    public static final RegistryObject<Block> WHITE_OAK_PLANKS = register("white_oak_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));
    public static final RegistryObject<Block> WHITE_OAK_LEAVES = register("white_oak_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    /**
     * The grower ignores both the random source and the flowers flag, so every white oak sapling
     * grows the same white_oak feature; the key is only resolved against the registry when a tree
     * grows.
     */
    public static final RegistryObject<Block> WHITE_OAK_SAPLING = register("white_oak_sapling",
            () -> new SaplingBlock(new AbstractTreeGrower() {
                // Returns a key, not a feature, so a missing white_oak.json only shows up when a
                // sapling tries to grow.
                @Override
                protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
                    // data/maleficium/worldgen/configured_feature/white_oak.json
                    return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("maleficium", "white_oak"));
                }
            }, BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    /**
     * Shorthand for blocks whose item needs nothing special: a BlockItem with default
     * Item.Properties.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        return register(name, block, b -> new BlockItem(b, new Item.Properties()));
    }

    // Registers the block and, under the same name, its item.
    private static RegistryObject<Block> register(String name, Supplier<Block> block, Function<Block, Item> item) {
        RegistryObject<Block> object = BLOCKS.register(name, block);
        // The item supplier captures the block's RegistryObject and calls get() only when the item
        // register fires; this relies on Forge registering blocks before items.
        ModItems.ITEMS.register(name, () -> item.apply(object.get()));
        // The item's RegistryObject is not returned or kept, so items made here can only be looked
        // up by name.
        return object;
    }

    /**
     * Attaches only BLOCKS; the items queued by the helper belong to ModItems.ITEMS, not to this
     * register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
