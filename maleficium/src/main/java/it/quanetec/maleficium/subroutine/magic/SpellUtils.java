/*
 * Keeps a fixed table of spell rows and answers questions about it: finding one row by id, drawing
 * a random spell id weighted by rarity, and reading or awarding the advancements that mark a spell
 * as learned. Learning and casting both use the advancement id in column 4 of a row, so
 * grantSpellAchievement awards the same advancement that canCastSpell later tests. Every method is
 * static and rebuilds the table through getSpells, so no state is kept between calls.
 */
package it.quanetec.maleficium.subroutine.magic;

import it.quanetec.maleficium.subroutine.SoundPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class SpellUtils {

    /**
     * Grants the spell advancement to the player, together with
     * "My First Spell" and the advancement of the spell's magic type.
     * Returns false if the spell is unknown or already learned.
     */
    public static boolean grantSpellAchievement(Player player, String spellId) {
        // The cast assumes a server-side player; any other Player instance throws
        // ClassCastException here, before the spell id is checked.
        ServerPlayer serverPlayer = (ServerPlayer) player;
        String[] spellDetails = getSpellDetails(spellId);
        if (spellDetails == null) {
            return false; // Invalid spell
        }
        // Column 2 selects the type advancement below and column 4 names the spell's own
        // advancement in the maleficium namespace; ids match ignoring case, so "LuxLucis" finds
        // the luxlucis row.
        String magicType = spellDetails[2];
        String advancementId = spellDetails[4];

        // Check if already learned
        Advancement spellAdvancementCheck = player.m_20194_().m_129889_()
                .m_136041_(new ResourceLocation("maleficium", advancementId));
        // Testing before any grant means a repeat call for a learned spell awards nothing and
        // plays no sound; if the spell advancement is not found, this check is skipped and the
        // grants below still run.
        if (spellAdvancementCheck != null &&
                serverPlayer.m_8960_().m_135996_(spellAdvancementCheck).m_8193_()) {
            return false; // Already learned
        }

        // Grant "My First Spell"
        Advancement myFirstSpellAdvancement = player.m_20194_().m_129889_()
                .m_136041_(new ResourceLocation("maleficium", "my_first_spell"));
        // my_first_spell is awarded again for every newly learned spell, and an XP sound follows
        // each grant call.
        serverPlayer.m_8960_().m_135988_(myFirstSpellAdvancement, "my_first_spell");
        SoundPlayer.playXpSound(player);

        // Grant specialization advancement
        if ("Generic".equalsIgnoreCase(magicType)) {
            Advancement genericMagicAdvancement = player.m_20194_().m_129889_()
                    .m_136041_(new ResourceLocation("maleficium", "generic_magic"));
            serverPlayer.m_8960_().m_135988_(genericMagicAdvancement, "generic_magic");
            SoundPlayer.playXpSound(player);
        } else if ("Dark".equalsIgnoreCase(magicType)) {
            Advancement darkMagicAdvancement = player.m_20194_().m_129889_()
                    .m_136041_(new ResourceLocation("maleficium", "dark_magic"));
            serverPlayer.m_8960_().m_135988_(darkMagicAdvancement, "dark_magic");
            SoundPlayer.playXpSound(player);
        } else if ("Elemental".equalsIgnoreCase(magicType)) {
        } else if ("Necromancy".equalsIgnoreCase(magicType)) {
        }

        // Grant this spell
        Advancement spellAdvancement = player.m_20194_().m_129889_()
                .m_136041_(new ResourceLocation("maleficium", advancementId));
        // When the spell advancement lookup gives null, only this grant is skipped; true is still
        // returned because the earlier grants already ran.
        if (spellAdvancement != null) {
            serverPlayer.m_8960_().m_135988_(spellAdvancement, advancementId);
            SoundPlayer.playXpSound(player);
        }
        return true;
    }

    /**
     * Checks if the player has learned the given spell.
     */
    public static boolean canCastSpell(Player player, String spellId) {
        ServerPlayer serverPlayer = (ServerPlayer) player;
        Advancement spellAdvancement = null;
        String[] spellDetails = getSpellDetails(spellId);
        // An unknown id leaves spellAdvancement null, as does an id whose advancement is not
        // found; both return false instead of throwing.
        if (spellDetails != null) {
            spellAdvancement = player.m_20194_().m_129889_()
                    .m_136041_(new ResourceLocation("maleficium", spellDetails[4]));
        }

        if (spellAdvancement != null) {
            return serverPlayer.m_8960_().m_135996_(spellAdvancement).m_8193_();
        }
        return false;
    }


    /**
     * Randomly selects a spell based on rarity.
     */
    public static String getRandomSpell() {
        // nextDouble(100.0) gives a value in [0, 100), which splits the draw into bands of 60, 25,
        // 10, 4 and 1 percent; a roll of 90.0 fails the 60 and 85 tests and lands in Epic.
        double roll = ThreadLocalRandom.current().nextDouble(100.0);
        String rarity;

        if (roll < 60.0) {
            rarity = "Common";
        } else if (roll < 85.0) {
            rarity = "Rare";
        } else if (roll < 95.0) {
            rarity = "Epic";
        } else if (roll < 99.0) {
            rarity = "Legendary";
        } else {
            rarity = "Mythical";
        }

        // Filter spells by rarity
        String[][] spellData = getSpells();
        List<String> choices;

        // Each case keeps the rows whose column 1 equals the tier, ignoring case, and returns
        // their ids; with the current table, Common gives only luxlucis and Rare gives four ids.
        // Every tier must keep at least one row, because an empty list makes nextInt(0) throw
        // IllegalArgumentException.
        switch (rarity) {
            case "Common":
                choices = Arrays.stream(spellData)
                        .filter(spell -> "Common".equalsIgnoreCase(spell[1]))
                        .map(spell -> spell[0])
                        .toList();
                break;
            case "Rare":
                choices = Arrays.stream(spellData)
                        .filter(spell -> "Rare".equalsIgnoreCase(spell[1]))
                        .map(spell -> spell[0])
                        .toList();
                break;
            case "Epic":
                choices = Arrays.stream(spellData)
                        .filter(spell -> "Epic".equalsIgnoreCase(spell[1]))
                        .map(spell -> spell[0])
                        .toList();
                break;
            case "Legendary":
                choices = Arrays.stream(spellData)
                        .filter(spell -> "Legendary".equalsIgnoreCase(spell[1]))
                        .map(spell -> spell[0])
                        .toList();
                break;
            case "Mythical":
                choices = Arrays.stream(spellData)
                        .filter(spell -> "Mythical".equalsIgnoreCase(spell[1]))
                        .map(spell -> spell[0])
                        .toList();
                break;
            default:
                choices = List.of("luxlucis"); // Fallback
        }

        // Pick random spell from the filtered list
        return choices.get(ThreadLocalRandom.current().nextInt(choices.size()));
    }

    /** Returns an array of all available spells */
    public static String[][] getSpells() {
        // SpellID, Rarity, MagicType, SpellName, AdvancementName, ParticleAnimation(true/false), spellEnergyCost
        String[][] spells = new String[][]{
                {"luxlucis", "Common", "Generic", "Lux Lucis", "learn_lux_lucis", "true", "20"},
                {"incendia", "Rare", "Generic", "Incendia", "learn_incendia", "true", "50"},
                {"immobilus", "Rare", "Generic", "Immobilus", "learn_immobilus", "true", "80"},
                {"visseraportus", "Rare", "Generic", "Vis Sera Portus", "learn_vis_sera_portus", "false", "1"},
                {"confremunsignas", "Rare", "Generic", "Confremun Signas", "learn_confremun_signas", "true", "1"},
                {"invisique", "Epic", "Generic", "Invisique", "learn_invisique", "true", "50"},
                {"menedekqualsuurentaa", "Legendary", "Dark", "Menedek Qual Suurentaa", "learn_menedek_qual_suurentaa", "true", "150"},
                {"vampirecreation", "Mythical", "Dark", "Vampire Creation", "learn_vampire_creation", "false", "250"}
        };

        // A new array is built on each call, so a caller that edits the result does not change
        // what later calls return. Energy costs are stored as strings.
        return spells;
    }

    /**
     * Returns the spell data row for the given spell id, or null if unknown.
     */
    public static String[] getSpellDetails(String spellId) {
        // Scans the rows in order and returns the first whose id matches ignoring case; a null id
        // matches nothing, because equalsIgnoreCase(null) is false, so it returns null like an
        // unknown id.
        for (String[] spell : getSpells()) {
            if (spell[0].equalsIgnoreCase(spellId)) {
                return spell;
            }
        }
        return null;
    }

}
