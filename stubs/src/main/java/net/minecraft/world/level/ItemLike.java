// Stand-in for ItemLike, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface ItemLike {
}
