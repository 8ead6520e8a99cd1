// Stand-in for Forge's NonNullFunction, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
