// Stand-in for Tough As Nails' ThirstHelper, so the mod builds and runs here; not the real class.
package toughasnails.api.thirst;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps each player's thirst in an unsaved weak map. isThirstEnabled is fixed at true, where Tough
 * As Nails reads its config.
 */
public class ThirstHelper {
    private static final Map<Player, IThirst> DATA = new WeakHashMap<>();

    public static IThirst getThirst(Player player) { return DATA.computeIfAbsent(player, p -> new ThirstData()); }

    public static boolean isThirstEnabled() { return true; }

    private static class ThirstData implements IThirst {
        private int thirst = 20;
        private float hydration = 5.0F;
        private float exhaustion;
        private int tickTimer;

        public int getThirst() { return thirst; }
        public float getHydration() { return hydration; }
        public float getExhaustion() { return exhaustion; }
        public int getTickTimer() { return tickTimer; }
        public void setThirst(int thirst) { this.thirst = Math.max(0, Math.min(20, thirst)); }
        public void setHydration(float hydration) { this.hydration = hydration; }
        public void setExhaustion(float exhaustion) { this.exhaustion = exhaustion; }
        public void setTickTimer(int ticks) { this.tickTimer = ticks; }
    }
}
