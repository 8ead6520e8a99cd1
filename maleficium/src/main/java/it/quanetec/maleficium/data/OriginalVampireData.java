/*
 * Persists a set of string ids in a level's saved data under a fixed name, loaded lazily through
 * that level's data storage. Adding an id that is not yet present marks the data dirty, so the
 * game writes it at the next save. On disk it is a list of compound tags, each holding an "id"
 * string, and load reads the same shape back.
 */
package it.quanetec.maleficium.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

// Ids (player UUID strings, or "server") of the original vampires; kept in the overworld's data.
public class OriginalVampireData extends SavedData {
    private static final String DATA_NAME = "maleficium_original_vampires";

    private final Set<String> originalVampires = new HashSet<>();

    // Callers pass the overworld.
    public static OriginalVampireData get(ServerLevel level) {
        // Loads the set from disk or creates an empty one; each level has its own data storage, so
        // passing a different level reads and writes a separate set.
        return level.m_8895_().m_164861_(OriginalVampireData::load, OriginalVampireData::new, DATA_NAME);
    }

    public boolean isOriginalVampire(String id) {
        return originalVampires.contains(id);
    }

    public void addOriginalVampire(String id) {
        // Only a new id marks the data dirty; a duplicate changes nothing and triggers no save.
        if (originalVampires.add(id)) {
            m_77762_();
        }
    }

    public static OriginalVampireData load(CompoundTag tag) {
        OriginalVampireData data = new OriginalVampireData();
        // 10 is the NBT type id of compound tags, so only compound elements of the list are read.
        for (Tag t : tag.m_128437_("originalVampires", 10)) {
            data.originalVampires.add(((CompoundTag) t).m_128461_("id"));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // HashSet order is not fixed, so the list order on disk can vary between saves; load does
        // not depend on it.
        for (String id : originalVampires) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", id);
            list.add(entry);
        }
        tag.m_128365_("originalVampires", list);
        return tag;
    }
}
