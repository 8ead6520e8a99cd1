// Stand-in for PlayerEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public Player getEntity() { return null; }
    public static class Clone extends PlayerEvent {
    }
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
    }
    public static class PlayerLoggedInEvent extends PlayerEvent {
    }
    public static class PlayerLoggedOutEvent extends PlayerEvent {
    }
    public static class PlayerRespawnEvent extends PlayerEvent {
    }
    public static class StartTracking extends PlayerEvent {
        public Entity getTarget() { return null; }
    }
}
