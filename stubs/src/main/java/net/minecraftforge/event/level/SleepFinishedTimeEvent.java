// Stand-in for SleepFinishedTimeEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.level;

import java.util.*;
import java.util.function.*;

public class SleepFinishedTimeEvent extends LevelEvent {
    public boolean setTimeAddition(long a0) { return false; }
}
