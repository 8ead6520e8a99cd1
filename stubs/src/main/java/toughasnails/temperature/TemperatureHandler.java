// Stand-in for Tough As Nails' TemperatureHandler, so the mod builds and runs here; not the real class.
package toughasnails.temperature;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import toughasnails.api.temperature.ITemperature;
import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;

/**
 * At the start of each server tick, runs the stored target level through the registered modifiers
 * and stores the result. Unlike Tough As Nails, the current level is never moved toward the
 * target.
 */
public class TemperatureHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || event.player.m_9236_().m_5776_()) return;
        ITemperature data = TemperatureHelper.getTemperatureData(event.player);
        data.setTargetLevel(TemperatureHelper.getPlayerTemperature(event.player, data.getTargetLevel()));
    }

    public static class Data implements ITemperature {
        private TemperatureLevel level = TemperatureLevel.NEUTRAL;
        private TemperatureLevel targetLevel = TemperatureLevel.NEUTRAL;
        private int hyperthermiaTicks;

        public TemperatureLevel getLevel() { return level; }
        public TemperatureLevel getTargetLevel() { return targetLevel; }
        public int getHyperthermiaTicks() { return hyperthermiaTicks; }
        public void setLevel(TemperatureLevel level) { this.level = level; }
        public void setTargetLevel(TemperatureLevel level) { this.targetLevel = level; }
        public void setHyperthermiaTicks(int ticks) { this.hyperthermiaTicks = ticks; }
    }
}
