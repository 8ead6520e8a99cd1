// Stand-in for LevelEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    public LevelAccessor getLevel() { return null; }
}
