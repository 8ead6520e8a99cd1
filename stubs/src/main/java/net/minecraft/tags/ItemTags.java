// Stand-in for ItemTags, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static TagKey<Item> f_13158_;
    public static TagKey<Item> f_13168_;
    public static TagKey<Item> f_13181_;
}
