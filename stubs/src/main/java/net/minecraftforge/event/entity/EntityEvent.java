// Stand-in for EntityEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    public Entity getEntity() { return null; }
}
