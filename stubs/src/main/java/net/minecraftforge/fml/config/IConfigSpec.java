// Stand-in for Forge's IConfigSpec, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
