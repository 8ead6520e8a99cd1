// Stand-in for ShapelessRecipeBuilder, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    public ShapelessRecipeBuilder m_126132_(String a0, CriterionTriggerInstance a1) { return this; }
    public ShapelessRecipeBuilder m_126209_(ItemLike a0) { return this; }
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory a0, ItemLike a1) { return null; }
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory a0, ItemLike a1, int a2) { return null; }
}
