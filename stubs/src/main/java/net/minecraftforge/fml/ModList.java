// Stand-in for Forge's ModList, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml;

import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    // Another mod counts as loaded when its stand-in package is on the class path.
    private static final Map<String, String> PACKAGES = Map.of("mca", "forge/net/mca", "toughasnails", "toughasnails",
            "curios", "top/theillusivec4/curios", "patchouli", "vazkii/patchouli");

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        if (modId.equals("minecraft") || modId.equals("forge") || modId.equals("maleficium")) return true;
        String dir = PACKAGES.get(modId);
        return dir != null && ModList.class.getClassLoader().getResource(dir) != null;
    }
}
