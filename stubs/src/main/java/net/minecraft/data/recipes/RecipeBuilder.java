// Stand-in for RecipeBuilder, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.*;

public interface RecipeBuilder {
    default void m_176498_(Consumer<FinishedRecipe> a0) {  }
    default void m_176500_(Consumer<FinishedRecipe> a0, String a1) {  }
}
