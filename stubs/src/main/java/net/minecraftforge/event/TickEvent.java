// Stand-in for TickEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public TickEvent.Phase phase;
    public static class ClientTickEvent extends TickEvent {
    }
    public enum Phase {
        END;
    }
    public static class PlayerTickEvent extends TickEvent {
        public Player player;
    }
    public static class ServerTickEvent extends TickEvent {
    }
}
