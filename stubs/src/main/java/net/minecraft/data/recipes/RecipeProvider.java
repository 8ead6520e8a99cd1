// Stand-in for RecipeProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    public RecipeProvider(PackOutput a0) {}
    public static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... a0) { return null; }
    public void m_245200_(Consumer<FinishedRecipe> a0) {  }
}
