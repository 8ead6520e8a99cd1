// Stand-in for Patchouli's ItemModBook, so the mod builds and runs here; not the real class.
package vazkii.patchouli.common.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemModBook extends Item {
    public static final String TAG_BOOK = "patchouli:book";

    public ItemModBook() { super(new Item.Properties().m_41487_(1)); }

    public static ItemStack forBook(ResourceLocation book) {
        ItemStack stack = new ItemStack(PatchouliItems.BOOK);
        stack.m_41784_().m_128359_(TAG_BOOK, book.toString());
        return stack;
    }
}
