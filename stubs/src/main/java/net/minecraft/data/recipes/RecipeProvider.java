// Stand-in for Minecraft's RecipeProvider (recipes only, no recipe-book advancements), so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;

    public RecipeProvider(PackOutput output) { this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes"); }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... predicates) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(predicates);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<Object> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            DataProvider.m_253162_(output, recipe.m_125966_(), recipePathProvider.json(recipe.m_6445_()));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
