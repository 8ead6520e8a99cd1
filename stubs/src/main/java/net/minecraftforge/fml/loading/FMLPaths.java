// Stand-in for FMLPaths, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.loading;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.pathfinder.Path;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { return null; }
}
