// Stand-in for Stats, so the mod builds and runs here; not the real class.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.Item;

public class Stats {
    public static StatType<Item> f_12982_;
}
