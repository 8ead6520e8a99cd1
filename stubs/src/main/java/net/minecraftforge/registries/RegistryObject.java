// Stand-in for Forge's RegistryObject, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }
    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
