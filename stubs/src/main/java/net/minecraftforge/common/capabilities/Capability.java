// Stand-in for Forge's Capability, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return this == toCheck ? instance.cast() : LazyOptional.empty();
    }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
