// Stand-in for Minecraft's LootTable (kept as its JSON form), so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
    public static LootTable.Builder m_79147_() { return new LootTable.Builder(); }

    public static class Builder {
        private final JsonArray pools = new JsonArray();

        public LootTable.Builder withPool(JsonObject pool) {
            pools.add(pool);
            return this;
        }

        public JsonObject toJson(String type) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            json.add("pools", pools);
            return json;
        }
    }
}
