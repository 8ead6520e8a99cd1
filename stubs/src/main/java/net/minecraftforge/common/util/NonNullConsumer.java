// Stand-in for Forge's NonNullConsumer, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
