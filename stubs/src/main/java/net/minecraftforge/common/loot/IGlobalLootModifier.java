// Stand-in for Forge's IGlobalLootModifier, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) {
            JsonObject json = new JsonObject();
            // Only LootTableIdCondition can be encoded or decoded here, and any other condition
            // throws, whereas Forge's codec handles every registered loot condition type.
            if (!(condition instanceof LootTableIdCondition idCondition)) throw new IllegalArgumentException("Unknown loot condition " + condition);
            json.addProperty("condition", LootTableIdCondition.LOOT_TABLE_ID.toString());
            json.addProperty("loot_table_id", idCondition.getTargetLootTableId().toString());
            array.add(json);
        }
        return array;
    }, json -> {
        JsonArray array = json.getAsJsonArray();
        LootItemCondition[] conditions = new LootItemCondition[array.size()];
        for (int i = 0; i < conditions.length; i++) {
            JsonObject condition = array.get(i).getAsJsonObject();
            if (!LootTableIdCondition.LOOT_TABLE_ID.toString().equals(condition.get("condition").getAsString())) throw new IllegalArgumentException("Unknown loot condition " + condition);
            conditions[i] = new LootTableIdCondition.Builder(new ResourceLocation(condition.get("loot_table_id").getAsString())).m_6409_();
        }
        return conditions;
    });

    @SuppressWarnings("unchecked")
    Codec<IGlobalLootModifier> DIRECT_CODEC = Codec.of(modifier -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getKey(modifier.codec()).toString());
        ((Codec<IGlobalLootModifier>) modifier.codec()).toJson(modifier).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        return json;
    }, (JsonElement json) -> {
        ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
        return ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(type).fromJson(json);
    });

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
