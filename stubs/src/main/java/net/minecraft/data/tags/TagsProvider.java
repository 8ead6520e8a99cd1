// Stand-in for Minecraft's TagsProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final String tagDir;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<TagsProvider.TagLookup<T>> contents = new CompletableFuture<>();
    protected final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, String tagDir, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, tagDir);
        this.tagDir = tagDir;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag.f_203868_(), id -> new TagBuilder()); }

    public CompletableFuture<TagsProvider.TagLookup<T>> m_274426_() { return contents; }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // Here the lookup is awaited with join and an already completed future is returned; the
        // game's provider chains these steps asynchronously and also throws when a tag names
        // entries or tags that do not exist.
        m_6577_(lookupProvider.join());
        builders.forEach((id, builder) -> DataProvider.m_253162_(output, builder.toJson(), pathProvider.json(id)));
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.f_203868_())));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Tags for " + tagDir; }

    public static class TagAppender<T> {
        protected final TagBuilder builder;

        protected TagAppender(TagBuilder builder) { this.builder = builder; }
    }

    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
    }
}
