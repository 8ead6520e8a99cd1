// Stand-in for Forge's ModLoadingContext, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static ModLoadingContext get() { return INSTANCE; }
    // Configs keep their default values here; no file is read.
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {}
}
