// Stand-in for Minecraft's BlockLootSubProvider (tables kept as JSON), so the mod builds and runs here; not the real class.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] f_244509_ = new float[]{0.05F, 0.0625F, 0.083333336F, 0.1F};
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * Both arguments are ignored, so m_245724_ tables always get survives_explosion; Minecraft
     * omits that condition for items in the explosion-resistant set.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {}

    protected abstract void m_245660_();

    /**
     * Empty here, so generate checks no block unless a subclass overrides this, whereas Minecraft
     * checks its registered blocks.
     */
    protected Iterable<Block> getKnownBlocks() { return List.of(); }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, ForgeRegistries.BLOCKS.getKey(block)));
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected void m_245724_(Block block) { m_246481_(block, b -> LootTable.m_79147_().withPool(pool(item(b, survives())))); }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { map.put(tableId(block), factory.apply(block)); }

    protected <T extends Comparable<T> & StringRepresentable> LootTable.Builder m_245178_(Block block, Property<T> property, T value) {
        JsonObject properties = new JsonObject();
        properties.addProperty(property.m_61708_(), value.m_7912_());
        JsonObject state = condition("minecraft:block_state_property");
        state.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        state.add("properties", properties);
        return LootTable.m_79147_().withPool(pool(item(block, survives(), state)));
    }

    /**
     * Only shears drop the leaves block here and no stick pool is added; Minecraft's version also
     * accepts silk touch and adds a second pool of sticks.
     */
    protected LootTable.Builder m_246047_(Block leaves, Block sapling, float... chances) {
        JsonObject shears = condition("minecraft:match_tool");
        JsonObject predicate = new JsonObject();
        JsonArray items = new JsonArray();
        items.add("minecraft:shears");
        predicate.add("items", items);
        shears.add("predicate", predicate);
        JsonObject bonus = condition("minecraft:table_bonus");
        bonus.addProperty("enchantment", "minecraft:fortune");
        JsonArray chanceArray = new JsonArray();
        for (float chance : chances) chanceArray.add(chance);
        bonus.add("chances", chanceArray);
        JsonObject alternatives = new JsonObject();
        alternatives.addProperty("type", "minecraft:alternatives");
        JsonArray children = new JsonArray();
        children.add(item(leaves, shears));
        children.add(item(sapling, survives(), bonus));
        alternatives.add("children", children);
        return LootTable.m_79147_().withPool(pool(alternatives));
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    private static JsonObject pool(JsonObject entry) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        pool.add("entries", entries);
        return pool;
    }

    private static JsonObject item(Block block, JsonObject... conditions) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", ForgeRegistries.BLOCKS.getKey(block).toString());
        JsonArray array = new JsonArray();
        for (JsonObject condition : conditions) array.add(condition);
        if (conditions.length > 0) entry.add("conditions", array);
        return entry;
    }

    private static JsonObject survives() { return condition("minecraft:survives_explosion"); }

    private static JsonObject condition(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", type);
        return json;
    }
}
