// Stand-in for Tough As Nails' TemperatureHelper, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import toughasnails.temperature.TemperatureHandler;

/**
 * Keeps each player's temperature data in a weak map rather than saving it with the player.
 * isTemperatureEnabled is fixed at true, where Tough As Nails reads its config.
 */
public class TemperatureHelper {
    private static final Map<Player, ITemperature> DATA = new WeakHashMap<>();
    private static final List<IPlayerTemperatureModifier> PLAYER_MODIFIERS = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.register(TemperatureHandler.class);
    }

    public static ITemperature getTemperatureData(Player player) {
        return DATA.computeIfAbsent(player, p -> new TemperatureHandler.Data());
    }

    public static boolean isTemperatureEnabled() { return true; }

    public static void registerPlayerTemperatureModifier(IPlayerTemperatureModifier modifier) {
        PLAYER_MODIFIERS.add(modifier);
    }

    public static TemperatureLevel getPlayerTemperature(Player player, TemperatureLevel environment) {
        TemperatureLevel level = environment;
        for (IPlayerTemperatureModifier modifier : PLAYER_MODIFIERS) level = modifier.modify(player, level);
        return level;
    }
}
