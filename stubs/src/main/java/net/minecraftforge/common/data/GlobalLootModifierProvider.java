// Stand-in for Forge's GlobalLootModifierProvider, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        this.modid = modid;
    }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) { toSerialize.put(modifier, instance); }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        start();
        JsonArray entries = new JsonArray();
        toSerialize.forEach((name, modifier) -> {
            ResourceLocation id = new ResourceLocation(modid, name);
            // Each modifier's write future is dropped, so the result covers only the entries file;
            // Forge's provider waits on all writes.
            DataProvider.m_253162_(cache, IGlobalLootModifier.DIRECT_CODEC.toJson(modifier), pathProvider.json(id));
            entries.add(id.toString());
        });
        JsonObject forgeJson = new JsonObject();
        // Fixed to false here; Forge writes its replace flag.
        forgeJson.addProperty("replace", false);
        forgeJson.add("entries", entries);
        return DataProvider.m_253162_(cache, forgeJson, pathProvider.json(new ResourceLocation("forge", "global_loot_modifiers")));
    }

    @Override
    public String m_6055_() { return "Global Loot Modifiers : " + modid; }
}
