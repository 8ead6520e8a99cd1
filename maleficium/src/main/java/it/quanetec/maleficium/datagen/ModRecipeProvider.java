/*
 * Defines the mod's crafting recipes for data generation. Each builder chain sets a category and a
 * result, then a grid pattern with key bindings or an ingredient list, then an unlock criterion,
 * and finally hands the finished recipe to the writer supplied by RecipeProvider. Five shaped
 * recipes and two shapeless ones are emitted, in the order they are written.
 */
package it.quanetec.maleficium.datagen;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.item.ModItems;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // Each pattern row has three characters, and a space is an empty slot. Every other
        // character must be bound by a key call, because the builder rejects a pattern that uses
        // an unbound symbol.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.MORTAR_AND_PESTLE.get())
                .m_126130_(" S ")
                .m_126130_("C C")
                .m_126130_("CCC")
                .m_126127_('C', Items.f_42594_)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_cobblestone", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(Items.f_42594_).m_45077_()))
                .m_176498_(writer);

        // The three symbols run diagonally from top right to bottom left, and shaped matching also
        // accepts the mirrored layout.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.IRON_DAGGER.get())
                .m_126130_("  I")
                .m_126130_(" I ")
                .m_126130_("S  ")
                .m_126127_('I', Items.f_42416_)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_iron_ingot", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(Items.f_42416_).m_45077_()))
                .m_176498_(writer);

        // All nine cells are filled: six O in the outer rows, with G, S and G across the middle
        // row.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.MORA_MISERIUM.get())
                .m_126130_("OOO")
                .m_126130_("GSG")
                .m_126130_("OOO")
                .m_126127_('O', Items.f_41999_)
                .m_126127_('S', Items.f_42686_)
                .m_126127_('G', Items.f_41904_)
                .m_126132_("has_nether_star", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(Items.f_42686_).m_45077_()))
                .m_176498_(writer);

        // A single column of three planks. Empty side columns are trimmed from the pattern, so the
        // recipe matches in whichever column the planks are placed. The mod block is used directly
        // as the ingredient.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.WHITE_OAK_STAKE.get())
                .m_126130_(" P ")
                .m_126130_(" P ")
                .m_126130_(" P ")
                .m_126127_('P', ModBlocks.WHITE_OAK_PLANKS.get())
                .m_126132_("has_white_oak_planks", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(ModBlocks.WHITE_OAK_PLANKS.get()).m_45077_()))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, ModBlocks.COFFIN.get())
                .m_126130_("PPP")
                .m_126130_("PWP")
                .m_126130_("PPP")
                .m_126127_('P', Items.f_42796_)
                .m_126127_('W', Items.f_41938_)
                .m_126132_("has_dark_oak_planks", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(Items.f_42796_).m_45077_()))
                .m_176498_(writer);

        // The count argument of 4 means one log anywhere in the grid yields four planks.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.WHITE_OAK_PLANKS.get(), 4)
                .m_126209_(ModBlocks.WHITE_OAK_LOG.get())
                .m_126132_("has_white_oak_log", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(ModBlocks.WHITE_OAK_LOG.get()).m_45077_()))
                .m_176498_(writer);

        // No count is given, so the result is one item. The explicit id crushed_sunflower is used
        // instead of an id derived from the result, and the mortar and pestle is listed as a
        // second required ingredient.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.CRUSHED_SUNFLOWER.get())
                .m_126209_(Items.f_42206_).m_126209_(ModItems.MORTAR_AND_PESTLE.get())
                .m_126132_("has_sunflower", m_126011_(ItemPredicate.Builder.m_45068_()
                        .m_151445_(Items.f_42206_).m_45077_()))
                .m_176500_(writer, "crushed_sunflower");
    }
}
