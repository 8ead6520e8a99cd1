// Stand-in for Minecraft's Stats, so the mod builds and runs here; not the real class.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();
}
