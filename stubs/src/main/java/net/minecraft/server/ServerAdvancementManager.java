// Stand-in for Minecraft's ServerAdvancementManager, so the mod builds and runs here; not the real class.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.resources.ResourceLocation;

/**
 * Advancements are read once from every data folder on the classpath and shared by all instances,
 * not loaded from data packs on reload as in the game; only parents and requirements are parsed,
 * so triggers, rewards and display data are ignored.
 */
public class ServerAdvancementManager {
    private static AdvancementList loaded;
    public final AdvancementList f_136023_ = load();

    public Advancement m_136041_(ResourceLocation id) { return f_136023_.m_139337_(id); }
    public Collection<Advancement> m_136028_() { return f_136023_.m_139344_(); }

    private static synchronized AdvancementList load() {
        if (loaded != null) return loaded;
        Map<ResourceLocation, JsonObject> json = new TreeMap<>();
        try {
            Enumeration<URL> roots = ServerAdvancementManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if (uri.getScheme().equals("jar")) {
                    FileSystem fs;
                    try { fs = FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
                    read(fs.getPath("/data"), json);
                } else {
                    read(Paths.get(uri), json);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read advancements", e);
        }
        Map<ResourceLocation, Advancement> built = new LinkedHashMap<>();
        json.keySet().forEach(id -> build(id, json, built));
        loaded = new AdvancementList();
        built.values().forEach(loaded::add);
        return loaded;
    }

    private static void read(Path data, Map<ResourceLocation, JsonObject> json) throws Exception {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancements") || !file.toString().endsWith(".json")) continue;
                String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                try (Reader r = Files.newBufferedReader(file)) {
                    json.put(new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5)), JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        }
    }

    private static Advancement build(ResourceLocation id, Map<ResourceLocation, JsonObject> json, Map<ResourceLocation, Advancement> built) {
        if (built.containsKey(id) || !json.containsKey(id)) return built.get(id);
        JsonObject o = json.get(id);
        // An unknown parent yields a null parent here, whereas the game drops an advancement whose
        // parent is missing.
        Advancement parent = o.has("parent") ? build(new ResourceLocation(o.get("parent").getAsString()), json, built) : null;
        List<String[]> requirements = new ArrayList<>();
        if (o.has("requirements")) {
            for (JsonElement any : o.getAsJsonArray("requirements")) {
                JsonArray names = any.getAsJsonArray();
                String[] row = new String[names.size()];
                for (int i = 0; i < row.length; i++) row[i] = names.get(i).getAsString();
                requirements.add(row);
            }
        } else if (o.has("criteria")) {
            for (String name : o.getAsJsonObject("criteria").keySet()) requirements.add(new String[]{name});
        }
        Advancement a = new Advancement(id, parent, requirements.toArray(new String[0][]));
        built.put(id, a);
        return a;
    }
}
