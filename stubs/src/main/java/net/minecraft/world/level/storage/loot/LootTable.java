// Stand-in for LootTable, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

public class LootTable {
    public static class Builder {
    }
}
