// Stand-in for LivingHealEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingHealEvent extends LivingEvent {
}
