// Stand-in for ItemPredicate, so the mod builds and runs here; not the real class.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.ItemLike;

public class ItemPredicate {
    public static class Builder {
        public ItemPredicate.Builder m_151445_(ItemLike... a0) { return null; }
        public static ItemPredicate.Builder m_45068_() { return null; }
        public ItemPredicate m_45077_() { return null; }
    }
}
