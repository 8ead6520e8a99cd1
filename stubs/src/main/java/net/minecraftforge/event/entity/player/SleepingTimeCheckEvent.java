// Stand-in for SleepingTimeCheckEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;

public class SleepingTimeCheckEvent extends PlayerEvent {
    public Optional<BlockPos> getSleepingLocation() { return null; }
}
