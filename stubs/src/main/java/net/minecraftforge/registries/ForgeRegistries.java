// Stand-in for ForgeRegistries, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES;
    public static IForgeRegistry<EntityType<?>> ENTITY_TYPES;
    public static IForgeRegistry<Item> ITEMS;
    public static IForgeRegistry<SoundEvent> SOUND_EVENTS;
}
