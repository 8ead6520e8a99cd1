// Stand-in for Forge's ForgeRegistries, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import java.util.function.Supplier;

// Declared in vanilla's registration order, which is the order the host fires their RegisterEvents in.
public class ForgeRegistries {
    /**
     * Vanilla entries appear only when the named holder class loads, on the first key or value
     * lookup, not at startup as in Forge.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.create("sound_event", "net.minecraft.sounds.SoundEvents");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.create("mob_effect", "net.minecraft.world.effect.MobEffects");
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.create("block", "net.minecraft.world.level.block.Blocks");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.create("entity_type", "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.create("item", "net.minecraft.world.item.Items");
    /**
     * No vanilla block entity types are ever loaded into this registry here, unlike Forge, where
     * they are present.
     */
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.create("block_entity_type", null);
    public static final Supplier<IForgeRegistry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = () -> ForgeRegistry.byKey(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
