// Stand-in for Minecraft's LootContext, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private ResourceLocation queriedLootTableId;

    public LootContext(ResourceLocation queriedLootTableId) { this.queriedLootTableId = queriedLootTableId; }

    public void setQueriedLootTableId(ResourceLocation id) { this.queriedLootTableId = id; }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
