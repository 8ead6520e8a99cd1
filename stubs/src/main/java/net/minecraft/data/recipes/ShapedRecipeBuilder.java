// Stand-in for ShapedRecipeBuilder, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    public ShapedRecipeBuilder m_126127_(Character a0, ItemLike a1) { return this; }
    public ShapedRecipeBuilder m_126130_(String a0) { return this; }
    public ShapedRecipeBuilder m_126132_(String a0, CriterionTriggerInstance a1) { return this; }
    public static ShapedRecipeBuilder m_245327_(RecipeCategory a0, ItemLike a1) { return null; }
}
