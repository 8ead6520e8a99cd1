// Stand-in for Forge's ForgeRegistry, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

// One registry serves both the Forge and the vanilla views (IForgeRegistry, Registry).
public class ForgeRegistry<V> implements IForgeRegistry<V>, DefaultedRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final String vanillaHolder;
    private final Function<ResourceLocation, V> loader;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();
    private boolean vanillaLoaded;

    private ForgeRegistry(ResourceKey<Registry<V>> key, String vanillaHolder, Function<ResourceLocation, V> loader) {
        this.key = key;
        this.vanillaHolder = vanillaHolder;
        this.loader = loader;
    }

    // vanillaHolder: the class (Items, Blocks...) whose static fields register the vanilla entries when it loads.
    static synchronized <V> ForgeRegistry<V> create(String name, String vanillaHolder) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(ResourceKey.m_135788_(new ResourceLocation(name)), vanillaHolder, null);
        BY_KEY.put(registry.key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<Object>>) k, null,
                k == Registries.f_268580_ ? ForgeRegistry::loadDamageType : null));
    }

    public static synchronized List<ForgeRegistry<?>> all() { return new ArrayList<>(BY_KEY.values()); }

    private static Object loadDamageType(ResourceLocation id) {
        // Vanilla loads damage types from data packs; here an unknown id is read on its first
        // lookup from a class-path JSON file such as data/minecraft/damage_type/in_fire.json, and
        // only its message_id is kept.
        String file = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
        try (InputStream in = ForgeRegistry.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return new DamageType(json.get("message_id").getAsString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad damage type " + file, e);
        }
        if (!id.m_135827_().equals("minecraft")) return null;
        // With no file, a minecraft id gets a message id made by camel-casing its path, so in_fire
        // becomes inFire; any other namespace gives null.
        StringBuilder msgId = new StringBuilder();
        for (String part : id.m_135815_().split("_")) msgId.append(msgId.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return new DamageType(msgId.toString());
    }

    /**
     * A bare name goes under the minecraft namespace here, whereas Forge puts it under the active
     * mod's namespace.
     */
    @Override public void register(String id, V value) { register(new ResourceLocation(id), value); }

    @Override public synchronized void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        values.put(id, value);
        ids.put(value, id);
    }

    private void loadVanilla() {
        if (vanillaLoaded || vanillaHolder == null) return;
        vanillaLoaded = true;
        try {
            Class.forName(vanillaHolder, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getKey(V value) { loadVanilla(); return ids.get(value); }
    @Override public synchronized V getValue(ResourceLocation id) {
        loadVanilla();
        V value = values.get(id);
        if (value == null && loader != null && (value = loader.apply(id)) != null) register(id, value);
        return value;
    }

    @Override public ResourceLocation m_7981_(V value) { return getKey(value); }
    @Override public Holder.Reference<V> m_246971_(ResourceKey<V> entry) {
        V value = getValue(entry.m_135782_());
        if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + entry);
        return new Holder.Reference<>(entry, value);
    }
    @Override public String toString() { return "ForgeRegistry[" + key.m_135782_() + "]"; }
}
