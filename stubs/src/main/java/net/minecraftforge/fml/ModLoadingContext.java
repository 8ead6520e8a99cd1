// Stand-in for Forge's ModLoadingContext, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    // Configs keep their default values here (no file is read); kept so a test can see what was registered.
    public final List<IConfigSpec<?>> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.add(spec); }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) { configs.add(spec); }
}
