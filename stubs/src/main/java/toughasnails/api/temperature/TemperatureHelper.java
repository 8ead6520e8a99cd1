// Stand-in for TemperatureHelper, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;

public class TemperatureHelper {
    public static ITemperature getTemperatureData(Player a0) { return null; }
    public static boolean isTemperatureEnabled() { return false; }
    public static void registerPlayerTemperatureModifier(IPlayerTemperatureModifier a0) {  }
}
