// Stand-in for Minecraft's DefaultedRegistry, so the mod builds and runs here; not the real class.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
