// Stand-in for BlockLootSubProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class BlockLootSubProvider {
    public BlockLootSubProvider(Set<Item> a0, FeatureFlagSet a1) {}
    public static float[] f_244509_;
    public Iterable<Block> getKnownBlocks() { return null; }
    public <T extends Comparable<T> & StringRepresentable> LootTable.Builder m_245178_(Block a0, Property<T> a1, T a2) { return null; }
    public void m_245660_() {  }
    public void m_245724_(Block a0) {  }
    public LootTable.Builder m_246047_(Block a0, Block a1, float... a2) { return null; }
    public void m_246481_(Block a0, Function<Block,LootTable.Builder> a1) {  }
}
