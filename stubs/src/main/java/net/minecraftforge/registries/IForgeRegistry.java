// Stand-in for Forge's IForgeRegistry, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    void register(String id, V value);
    void register(ResourceLocation id, V value);
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
    default java.util.Iterator<V> iterator() { return getValues().iterator(); }
    default Codec<V> getCodec() { return Codec.STRING.xmap(id -> getValue(new ResourceLocation(id)), value -> getKey(value).toString()); }
}
