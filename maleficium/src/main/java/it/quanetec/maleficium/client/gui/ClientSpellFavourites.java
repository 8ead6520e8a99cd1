/*
 * Keeps per-player ordered lists of favourite spell ids in a static map guarded by LOCK. The JSON
 * file is loaded lazily on first access, and after every change the whole file is rewritten. Each
 * public method trims and lowercases the spell id and turns the player UUID into a string key
 * before touching the map. A null player id shares one fixed key.
 */
package it.quanetec.maleficium.client.gui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Per-player favourites for spells, stored at config/maleficium/spell-favourites.json.
 *
 * - Keyed by player UUID (stringified).
 * - Each player has an ordered list of spell IDs.
 */
public final class ClientSpellFavourites {

    private static final String FILE_NAME = "spell-favourites.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** playerId -> ordered list of normalized spell ids */
    private static final Map<String, List<String>> FAVOURITES_BY_PLAYER = new HashMap<>();
    /**
     * The flag is set true under LOCK before the file is read, and it is never reset. The file is
     * therefore read at most once per run, even if it is missing or corrupt.
     */
    private static boolean loaded = false;
    private static final Object LOCK = new Object();

    private ClientSpellFavourites() {}


    /* ------------------------------------------------------------------------
     * Public API
     * ---------------------------------------------------------------------- */

    public static boolean isFavourite(String spellId) {
        return isFavourite(getCurrentPlayerId(), spellId);
    }

    public static boolean isFavourite(UUID playerId, String spellId) {
        // Blank or null ids return false before anything is loaded.
        if (spellId == null || spellId.isBlank()) return false;
        ensureLoaded();
        String key = keyFor(playerId);
        String normalized = normalizeSpellId(spellId);
        synchronized (LOCK) {
            List<String> list = FAVOURITES_BY_PLAYER.get(key);
            // The check matches on the normalized form, so " Fire" and "fire" count as the same
            // spell.
            return list != null && list.contains(normalized);
        }
    }

    public static List<String> getFavourites(UUID playerId) {
        ensureLoaded();
        String key = keyFor(playerId);
        synchronized (LOCK) {
            List<String> list = FAVOURITES_BY_PLAYER.get(key);
            // Callers get a copy, or an immutable empty list, so they can never change the stored
            // list.
            if (list == null || list.isEmpty()) return Collections.emptyList();
            return new ArrayList<>(list);
        }
    }

    /**
     * Toggle favourite state for a spell and persist.
     *
     * @return true if, after toggling, the spell is now a favourite. false if it has been removed.
     */
    public static boolean toggleFavourite(UUID playerId, String spellId) {
        if (spellId == null || spellId.isBlank()) return false;
        ensureLoaded();
        String key = keyFor(playerId);
        String normalized = normalizeSpellId(spellId);

        boolean nowFavourite;
        synchronized (LOCK) {
            // The list is created on first toggle. Removing the last entry leaves an empty list in
            // the map, which save writes as an empty array and load later drops.
            List<String> list = FAVOURITES_BY_PLAYER.computeIfAbsent(key, k -> new ArrayList<>());
            if (list.contains(normalized)) {
                list.remove(normalized);
                nowFavourite = false;
            } else {
                list.add(normalized);
                nowFavourite = true;
            }
        }
        // save runs outside the lock; it takes LOCK itself only to snapshot the map.
        save();
        return nowFavourite;
    }

    /**
     * Move a favourite one step earlier/later in the list.
     * delta < 0 => move up; delta > 0 => move down.
     *
     * @return true if the order changed and was persisted.
     */
    public static boolean moveFavourite(UUID playerId, String spellId, int delta) {
        if (spellId == null || spellId.isBlank()) return false;
        if (delta == 0) return false;
        ensureLoaded();
        String key = keyFor(playerId);
        String normalized = normalizeSpellId(spellId);

        boolean moved = false;
        synchronized (LOCK) {
            List<String> list = FAVOURITES_BY_PLAYER.get(key);
            if (list == null || list.isEmpty()) return false;
            int index = list.indexOf(normalized);
            if (index == -1) return false;
            // Only the sign of delta is used, so each call moves by one step. For example, moving
            // "b" in [a,b,c] with delta 3 gives index 1→2 and the list [a,c,b].
            int newIndex = index + (delta < 0 ? -1 : 1);
            // At either end of the list nothing changes and nothing is saved.
            if (newIndex < 0 || newIndex >= list.size()) return false;

            list.remove(index);
            list.add(newIndex, normalized);
            moved = true;
        }
        if (moved) save();
        return moved;
    }

    /** Utility: obtain a UUID for the current local player (or zeroed if null). */
    public static UUID getCurrentPlayerId() {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        return player != null ? player.m_20148_() : new UUID(0L, 0L);
    }

    /* ------------------------------------------------------------------------
     * Internals: normalisation & storage
     * ---------------------------------------------------------------------- */

    private static String normalizeSpellId(String spellId) {
        return spellId.trim().toLowerCase();
    }

    private static String keyFor(UUID playerId) {
        // The fixed key equals new UUID(0L, 0L).toString(). So a null id and the no-local-player
        // id from getCurrentPlayerId read and write the same list.
        return playerId == null ? "00000000-0000-0000-0000-000000000000" : playerId.toString();
    }

    private static Path getFilePath() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        return configDir.resolve("maleficium").resolve(FILE_NAME);
    }

    private static void ensureLoaded() {
        synchronized (LOCK) {
            if (loaded) return;
            loaded = true;
        }
        load();
    }

    private static void load() {
        Path path = getFilePath();
        // A missing file leaves the map empty, and it stays empty until a toggle creates entries.
        if (!Files.exists(path)) return;
        try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            // A non-object root returns quietly. A "byPlayer" value that is not an object makes
            // getAsJsonObject throw, which the catch below absorbs.
            if (!(parsed instanceof JsonObject root)) return;
            JsonObject byPlayer = root.getAsJsonObject("byPlayer");
            if (byPlayer == null) return;
            synchronized (LOCK) {
                // Loaded data replaces the whole in-memory map.
                FAVOURITES_BY_PLAYER.clear();
                for (Map.Entry<String, JsonElement> entry : byPlayer.entrySet()) {
                    // Non-array values and non-primitive elements are skipped. Ids are normalized
                    // and deduplicated, keeping the first position, so ["Fire"," fire","ice"]
                    // becomes [fire, ice].
                    if (!(entry.getValue() instanceof JsonArray arr)) continue;
                    List<String> list = new ArrayList<>();
                    Set<String> seen = new HashSet<>();
                    for (JsonElement el : arr) {
                        if (el == null || !el.isJsonPrimitive()) continue;
                        String id = normalizeSpellId(el.getAsString());
                        if (id.isBlank()) continue;
                        if (seen.add(id)) list.add(id);
                    }
                    // Players left with no valid ids are not stored.
                    if (!list.isEmpty()) {
                        FAVOURITES_BY_PLAYER.put(entry.getKey(), list);
                    }
                }
            }
        } catch (Exception ignored) {
            // Unreadable or corrupt file; ignore it.
        }
    }

    private static void save() {
        Path path = getFilePath();
        try {
            // A failed directory creation is ignored. The write below then fails, and that failure
            // is ignored too.
            Files.createDirectories(path.getParent());
        } catch (IOException ignored) {}

        JsonObject root = new JsonObject();
        // The version number is written but load never reads it.
        root.addProperty("version", 1);

        JsonObject byPlayer = new JsonObject();
        // The map is copied into JSON under the lock, and the file I/O happens after the lock is
        // released.
        synchronized (LOCK) {
            for (Map.Entry<String, List<String>> entry : FAVOURITES_BY_PLAYER.entrySet()) {
                JsonArray arr = new JsonArray();
                for (String id : entry.getValue()) {
                    arr.add(id);
                }
                byPlayer.add(entry.getKey(), arr);
            }
        }
        root.add("byPlayer", byPlayer);

        // The file is rewritten from scratch with every player's lists on each save.
        try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException ignored) {}
    }
}
