// Stand-in for Tough As Nails' IPlayerTemperatureModifier, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPlayerTemperatureModifier {
    TemperatureLevel modify(Player player, TemperatureLevel current);
}
