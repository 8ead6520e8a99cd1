// Stand-in for EntityBlock, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public interface EntityBlock {
}
