// Stand-in for Forge's ModConfig, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
