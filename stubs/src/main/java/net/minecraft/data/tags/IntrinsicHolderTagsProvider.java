// Stand-in for IntrinsicHolderTagsProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    public IntrinsicHolderTagsProvider.IntrinsicTagAppender<T> m_206424_(TagKey<T> a0) { return null; }
    public static class IntrinsicTagAppender<T> {
        public IntrinsicHolderTagsProvider.IntrinsicTagAppender<T> m_255245_(T a0) { return null; }
    }
}
