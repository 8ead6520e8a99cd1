// Stand-in for Forge's LootTableIdCondition, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    public static final ResourceLocation LOOT_TABLE_ID = new ResourceLocation("forge", "loot_table_id");
    private final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }

    public ResourceLocation getTargetLootTableId() { return targetLootTableId; }

    @Override
    public boolean test(LootContext context) { return context.getQueriedLootTableId().equals(targetLootTableId); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }

        public LootItemCondition m_6409_() { return new LootTableIdCondition(targetLootTableId); }
    }
}
