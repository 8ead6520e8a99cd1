// Stand-in for TooltipFlag, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public interface TooltipFlag {
}
