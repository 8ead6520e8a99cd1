// Stand-in for Minecraft's RegistryAccess, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

// One set of registries serves every level here; the damage types are read from data/*/damage_type/*.json.
public interface RegistryAccess {
    RegistryAccess BUILTIN = new RegistryAccess() {};

    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> registryKey) {
        return ForgeRegistry.byKey((ResourceKey<Registry<E>>) registryKey);
    }
}
