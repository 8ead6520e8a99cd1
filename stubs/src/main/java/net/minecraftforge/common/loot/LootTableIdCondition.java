// Stand-in for LootTableIdCondition, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.loot;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    public static class Builder implements LootItemCondition.Builder {
        public Builder(ResourceLocation a0) {}
        public LootItemCondition m_6409_() { return null; }
    }
}
