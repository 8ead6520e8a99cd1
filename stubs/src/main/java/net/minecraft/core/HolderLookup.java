// Stand-in for Minecraft's HolderLookup, so the mod builds and runs here; not the real class.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
