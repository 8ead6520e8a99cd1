// Stand-in for RecipeCategory, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.*;

public enum RecipeCategory {
    BUILDING_BLOCKS, COMBAT, DECORATIONS, MISC;
}
