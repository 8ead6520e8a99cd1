// Stand-in for Minecraft's RecipeBuilder, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion);

    Item m_142372_();

    void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id);

    default void m_176498_(Consumer<FinishedRecipe> writer) { m_126140_(writer, m_176493_(m_142372_())); }

    default void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        ResourceLocation defaultId = m_176493_(m_142372_());
        ResourceLocation recipeId = new ResourceLocation(id);
        if (recipeId.equals(defaultId)) throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        m_126140_(writer, recipeId);
    }

    static ResourceLocation m_176493_(ItemLike item) { return ForgeRegistries.ITEMS.getKey(item.m_5456_()); }

    static FinishedRecipe finished(ResourceLocation id, JsonObject json) {
        return new FinishedRecipe() {
            public JsonObject m_125966_() { return json; }
            public ResourceLocation m_6445_() { return id; }
        };
    }

    static JsonObject result(Item item, int count) {
        JsonObject result = new JsonObject();
        result.addProperty("item", ForgeRegistries.ITEMS.getKey(item).toString());
        if (count > 1) result.addProperty("count", count);
        return result;
    }
}
