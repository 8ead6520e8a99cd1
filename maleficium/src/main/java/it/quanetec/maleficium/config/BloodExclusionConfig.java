package it.quanetec.maleficium.config;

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
import java.nio.file.attribute.FileTime;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * User-editable list of entity ids that must never have blood, on top of built-in
 * rules (undead, golems, armor stands, elementals, slimes, etc.).
 * <p>
 * The file lives at {@code config/maleficium/blood-exclusions.json} and is
 * re-read whenever its modification time changes.
 * <p>
 * File format:
 * <pre>
 * {
 *   "version": 1,
 *   "excluded": ["mod:entity_id", "#comment lines are allowed"]
 * }
 * </pre>
 * Can also be written as a plain JSON array of strings.
 */
public final class BloodExclusionConfig {
	private static final String FILE_NAME = "blood-exclusions.json";
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Object LOCK = new Object();

	/**
	 * Volatile so readers see a fully built set without taking the lock; it starts empty until the
	 * first load.
	 */
	private static volatile Set<ResourceLocation> cachedExcluded = Set.of();
	private static volatile FileTime cachedLastModified = null;

	private BloodExclusionConfig() {
	}

	public static boolean isExcluded(Entity entity) {
		if (entity == null) {
			return false;
		}
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		return isExcluded(id);
	}

	public static boolean isExcluded(ResourceLocation entityId) {
		if (entityId == null) {
			return false;
		}

		// Every lookup stats the file, so edits take effect without a restart.
		reloadIfNeeded();
		return cachedExcluded.contains(entityId);
	}

	private static Path getFilePath() {
		return FMLPaths.CONFIGDIR.get().resolve("maleficium").resolve(FILE_NAME);
	}

	private static void reloadIfNeeded() {
		Path path = getFilePath();
		ensureFileExists(path);

		FileTime modified;
		try {
			modified = Files.getLastModifiedTime(path);
		} catch (IOException ignored) {
			// File not yet created; nothing to load.
			return;
		}

		FileTime last = cachedLastModified;
		// Fast path without the lock; the check is repeated inside the lock so only one thread
		// reloads for a given timestamp.
		if (last != null && last.equals(modified)) {
			return;
		}

		synchronized (LOCK) {
			if (cachedLastModified != null && cachedLastModified.equals(modified)) {
				return;
			}
			// A failed parse keeps the previous set with the new timestamp, so a broken file keeps
			// the last good exclusions until it is saved again.
			cachedExcluded = Collections.unmodifiableSet(loadExcluded(path));
			cachedLastModified = modified;
		}
	}

	/**
	 * Writes a default object with an empty list; if writing fails, the later time lookup fails
	 * and the old cache is kept.
	 */
	private static void ensureFileExists(Path path) {
		if (Files.exists(path)) {
			return;
		}
		try {
			Files.createDirectories(path.getParent());
			JsonObject root = new JsonObject();
			root.addProperty("version", 1);
			// The underscore key is not read as an entry; only the excluded array is.
			root.addProperty("_comment", "Entity ids listed here never have blood (in addition to built-in rules: undead, golems, armor stands, elementals, slimes, etc.). Use namespace:path form.");
			JsonArray excluded = new JsonArray();
			root.add("excluded", excluded);

			try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
				GSON.toJson(root, writer);
			}
		} catch (IOException ignored) {
			// Non-fatal: no exclusions are loaded from the file.
		}
	}

	private static Set<ResourceLocation> loadExcluded(Path path) {
		Set<ResourceLocation> excluded = new HashSet<>();

		try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
			JsonElement element = JsonParser.parseReader(reader);
			JsonArray arr = null;
			if (element instanceof JsonArray directArray) {
				arr = directArray;
			} else if (element instanceof JsonObject root) {
				JsonElement excludedElement = root.get("excluded");
				if (excludedElement instanceof JsonArray excludedArray) {
					arr = excludedArray;
				}
			}

			if (arr != null) {
				for (JsonElement entry : arr) {
					// Objects, arrays and JSON nulls inside the list are skipped.
					if (entry == null || !entry.isJsonPrimitive()) {
						continue;
					}
					String raw = entry.getAsString().trim();
					// Entries starting with a hash or underscore are treated as comments, so an id
					// can never begin with either.
					if (raw.startsWith("#") || raw.startsWith("_")) {
						continue;
					}
					// Returns null for an invalid id, so bad entries are dropped one by one and
					// the rest still load.
					ResourceLocation id = ResourceLocation.m_135820_(raw);
					if (id != null) {
						excluded.add(id);
					}
				}
			}
		} catch (Exception ignored) {
			// A file that cannot be read or parsed keeps the exclusions loaded before.
			return cachedExcluded;
		}

		return excluded;
	}
}
