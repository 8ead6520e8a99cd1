/*
 * Produces global loot modifiers during data generation, each of which adds the ancient scroll
 * item to one chest loot table. The start method calls addAncientScrollToChest once for each of
 * eight chest tables. That helper builds an AddItemModifier that fires only when a
 * LootTableIdCondition matches the given table id.
 */
package it.quanetec.maleficium.datagen;

import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.loot.AddItemModifier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {

    public ModGlobalLootModifierProvider(PackOutput output) {
        super(output, "maleficium");
    }

    @Override
    protected void start() {
        // For example, "desert_temple" produces the modifier
        // "ancient_scroll_from_desert_temple_chests", which matches the table
        // minecraft:chests/desert_pyramid.
        addAncientScrollToChest("desert_temple", "chests/desert_pyramid");
        addAncientScrollToChest("jungle_temple", "chests/jungle_temple");
        addAncientScrollToChest("ancient_city", "chests/ancient_city");
        addAncientScrollToChest("dungeon", "chests/simple_dungeon");
        addAncientScrollToChest("stronghold_corridor", "chests/stronghold_corridor");
        addAncientScrollToChest("stronghold_library", "chests/stronghold_library");
        addAncientScrollToChest("buried_treasure", "chests/buried_treasure");
        addAncientScrollToChest("end_city", "chests/end_city_treasure");
    }

    private void addAncientScrollToChest(String name, String lootTable) {
        // The modifier name comes from the short name, so two calls with the same name would
        // clash. The table string has no namespace, so ResourceLocation resolves it in the
        // minecraft namespace.
        add("ancient_scroll_from_" + name + "_chests",
                new AddItemModifier(
                        new LootItemCondition[]{
                                new LootTableIdCondition.Builder(
                                        new ResourceLocation(lootTable)
                                ).m_6409_()
                        },
                        ModItems.ANCIENT_SCROLL.get()
                )
        );
    }
}
