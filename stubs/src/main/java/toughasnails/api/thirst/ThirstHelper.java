// Stand-in for ThirstHelper, so the mod builds and runs here; not the real class.
package toughasnails.api.thirst;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;

public class ThirstHelper {
    public static IThirst getThirst(Player a0) { return null; }
    public static boolean isThirstEnabled() { return false; }
}
