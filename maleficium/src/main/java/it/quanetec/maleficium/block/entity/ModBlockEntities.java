/*
 * Collects block entity types in a DeferredRegister under the "maleficium" namespace and declares
 * the salt block entity type on it. register(eventBus) must be called for the entries to be
 * created on that bus.
 */
package it.quanetec.maleficium.block.entity;

import it.quanetec.maleficium.block.ModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
            public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
                    DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "maleficium");

            /**
             * The supplier runs only at registration, so ModBlocks.SALT_WIRE must be registered by
             * then. The type is bound to that single block, and its instances are built through
             * SaltBlockEntity's constructor.
             */
            public static final RegistryObject<BlockEntityType<SaltBlockEntity>> SALT_BLOCK_ENTITY =
                    BLOCK_ENTITIES.register("salt_block_entity", () ->
                            BlockEntityType.Builder.m_155273_(SaltBlockEntity::new,
                                    new Block[]{ModBlocks.SALT_WIRE.get()}).m_58966_(null));

            public static void register(IEventBus eventBus) {
                BLOCK_ENTITIES.register(eventBus);
            }
}
