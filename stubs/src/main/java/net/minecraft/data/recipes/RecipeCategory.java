// Stand-in for Minecraft's RecipeCategory, so the mod builds and runs here; not the real class.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building"), DECORATIONS("misc"), REDSTONE("redstone"), TRANSPORTATION("misc"), TOOLS("equipment"),
    COMBAT("equipment"), FOOD("misc"), BREWING("misc"), MISC("misc");

    final String bookCategory;

    RecipeCategory(String bookCategory) { this.bookCategory = bookCategory; }
}
