// Stand-in for Forge's NonNullSupplier, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
