/*
 * Keeps one shared set of unlocked spell ids and a ready flag in static fields, so every caller
 * sees the same state. setUnlocked replaces the set and marks it ready, and reset empties it and
 * clears the flag.
 */
package it.quanetec.maleficium.network;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Client-side cache of spells the local player has unlocked (gated by advancements). */
public final class SpellUnlocksCache {
    private SpellUnlocksCache() {}

    private static final Set<String> UNLOCKED_SPELL_IDS = ConcurrentHashMap.newKeySet();
    private static volatile boolean ready = false;

    public static boolean isReady() {
        return ready;
    }

    public static boolean isUnlocked(String spellId) {
        return spellId != null && UNLOCKED_SPELL_IDS.contains(spellId);
    }

    /**
     * The set is cleared before adding, so ids missing from the new collection are dropped. A null
     * collection leaves the set empty but still marks it ready.
     */
    public static void setUnlocked(Collection<String> unlockedSpellIds) {
        UNLOCKED_SPELL_IDS.clear();
        if (unlockedSpellIds != null) {
            UNLOCKED_SPELL_IDS.addAll(unlockedSpellIds);
        }
        ready = true;
    }

    public static void reset() {
        UNLOCKED_SPELL_IDS.clear();
        ready = false;
    }
}
