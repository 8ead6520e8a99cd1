// Stand-in for Patchouli's PatchouliItems, so the mod builds and runs here; not the real class.
package vazkii.patchouli.common.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class PatchouliItems {
    public static final ResourceLocation BOOK_ID = new ResourceLocation("patchouli", "guide_book");
    public static final Item BOOK = new ItemModBook();

    static {
        ForgeRegistries.ITEMS.register(BOOK_ID, BOOK);
    }
}
