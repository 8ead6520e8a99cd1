/*
 * Builds the mod's common config spec from three entries defined on one shared builder, and parses
 * the per-mob blood override list each time it is queried. Static initialisation order matters:
 * every value must be defined before SPEC is built, so new entries belong above SPEC.
 */
package it.quanetec.maleficium.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public class MaleficiumCommonConfigs {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLE_HERETICS = BUILDER
            .comment("Vampires who have magic (heretics) may cast spells.")
            .define("enableHeretics", false);
    public static final ForgeConfigSpec.BooleanValue BLOCK_VAMPIRE_MCA_PROCREATION = BUILDER
            .comment("With MCA Reborn, vampires cannot procreate.")
            .define("blockVampireMcaProcreation", true);
    /**
     * Each element only has to be a String; the "id=amount" format is checked when it is read, by
     * getMobMaxBloodOverride.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_MAX_BLOOD_OVERRIDES = BUILDER
            .comment("Maximum blood of a mob, as \"namespace:path=amount\"; 0 or less makes it bloodless.")
            .defineList("mobMaxBloodOverrides", List.of(), entry -> entry instanceof String);

    /**
     * Built last, from everything defined on BUILDER above.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    // The first valid entry for this entity id, or null when none; bad entries are skipped.
    public static Float getMobMaxBloodOverride(ResourceLocation entityId) {
        if (entityId == null) return null;
        for (String entry : MOB_MAX_BLOOD_OVERRIDES.get()) {
            // Splits on the last '=', so in "minecraft:cow=12" the id is "minecraft:cow" and the
            // amount "12"; an entry without '=' is skipped.
            int separator = entry.lastIndexOf('=');
            if (separator < 0) continue;
            // Null for an invalid id, which then matches nothing.
            ResourceLocation id = ResourceLocation.m_135820_(entry.substring(0, separator).trim());
            // With duplicates, the first matching entry with a parsable amount wins, and later
            // ones are not read.
            if (!entityId.equals(id)) continue;
            try {
                // Example: "minecraft:cow= 0" returns 0.0 after trimming, while
                // "minecraft:cow=lots" fails to parse and the loop moves on to later entries.
                return Float.parseFloat(entry.substring(separator + 1).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }
}
