// Stand-in for EntityJoinLevelEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.Level;

public class EntityJoinLevelEvent extends EntityEvent {
    public Level getLevel() { return null; }
}
