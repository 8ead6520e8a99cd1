// Stand-in for Minecraft's TagBuilder, so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class TagBuilder {
    private final JsonArray values = new JsonArray();

    public TagBuilder addElement(ResourceLocation id) {
        values.add(id.toString());
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("values", values);
        return json;
    }
}
