// Stand-in for LivingDamageEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingDamageEvent extends LivingEvent {
}
