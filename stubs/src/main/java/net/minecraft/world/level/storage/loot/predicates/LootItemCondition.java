// Stand-in for LootItemCondition, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;
import java.util.function.*;

public interface LootItemCondition {
    public interface Builder {
    }
}
