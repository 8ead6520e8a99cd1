// Stand-in for Forge's IForgeRegistry, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(String id, V value);
    void register(ResourceLocation id, V value);
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation id);
    /**
     * An unknown id decodes to null here, unlike Forge's codec, which fails.
     */
    default Codec<V> getCodec() { return Codec.STRING.xmap(id -> getValue(new ResourceLocation(id)), value -> getKey(value).toString()); }
}
