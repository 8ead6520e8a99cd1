package it.quanetec.maleficium.capability.blood;

import it.quanetec.maleficium.config.BloodExclusionConfig;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Decides which mobs carry blood and how much; all methods are static.
 */
public final class BloodRules {

    private BloodRules() {}

    /**
     * Order matters: cheap type checks first, config lookups last; any bloodless rule returns
     * false.
     */
    public static boolean canHaveBlood(Entity e) {
        if (!(e instanceof LivingEntity le)) return false;

        // 0) Players are excluded from the blood system.
        if (le instanceof Player) return false;

        // 0b) Require a Mob (covers creatures, monsters, passives, etc.)
        if (!(le instanceof Mob)) return false;

        // 1) Undead never—global rule (skeletons, zombies, phantoms, wither, etc.)
        if (le.m_6336_() == MobType.f_21641_) return false;

        // 2) Inorganic/constructs/unholy/elemental humanoids—always bloodless
        if (isAlwaysBloodless(le)) return false;

        // 3) Explicit config exclusions (entity ids)
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(le.m_6095_());
        // Excluded ids are bloodless even when a positive override is configured.
        if (BloodExclusionConfig.isExcluded(id)) return false;

        // 4) Per-mob override: <= 0 => treat as bloodless
        Float override = MaleficiumCommonConfigs.getMobMaxBloodOverride(id);
        // A zero or negative override disables blood outright instead of giving a zero-sized pool.
        if (override != null && override <= 0f) return false;

        // 5) Everything else can have blood
        return true;
    }

    /** Mobs that are always bloodless. */
    public static boolean isAlwaysBloodless(LivingEntity le) {
        // Inorganic constructs
        if (le instanceof AbstractGolem) return true;

        // Unholy spirits & elementals
        if (le instanceof Allay) return true;
        if (le instanceof Vex) return true;
        if (le instanceof Blaze) return true;
        if (le instanceof Ghast) return true;
        if (le instanceof MagmaCube) return true;
        if (le instanceof Slime) return true;

        // Endermen
        if (le instanceof EnderMan) return true;

        // Bosses
        if (le instanceof EnderDragon) return true;
        if (le instanceof WitherBoss) return true;
        if (le instanceof Warden) return true;

        // Any species in this entity type tag
        if (le.m_6095_().m_204039_(EntityTypeTags.f_13120_)) return true;


        // Vanilla inorganic helper
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(le.m_6095_());
        // Only vanilla ids are matched here, so a modded entity with path "armor_stand" is not
        // caught.
        if (id != null && "minecraft".equals(id.m_135827_())) {
            switch (id.m_135815_()) {
                case "armor_stand" -> {
                    return true;
                }
                default -> {
                }
            }
        }
        return false;
    }

    /** Heuristic max blood value (integers; hearts map to blood). */
    public static float computeMaxBlood(LivingEntity le) {
        // Bloodless mobs always get 0, so callers need no separate canHaveBlood check.
        if (!canHaveBlood(le)) return 0f;

        // 0) Per-mob config override wins
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(le.m_6095_());
        Float override = MaleficiumCommonConfigs.getMobMaxBloodOverride(entityId);
        // A positive override is returned as is, skipping rounding and the clamp bands below.
        if (override != null) return override;

        // 1) Base HP, falling back to 20 without a max health attribute
        float hp = (le.m_21204_() != null && le.m_21204_().m_22171_(Attributes.f_22276_))
                ? le.m_21233_() : 20f;

        // Helper lambda
        java.util.function.Function<Float, Float> lin = f -> hp * f;

        float blood; // pre-clamp
        float min, max; // clamp bands

        // Branch order decides category: a villager is never treated as an Animal, and an Animal
        // is checked before water or monster bands.
        if (le instanceof AbstractVillager) {
            // Villagers: deeper reserves
            blood = lin.apply(0.70f) + 4f;
            min = 12f;
            max = 24f;

        } else if (le instanceof Animal) {
            // Tamed or wild alike: passives carry solid reserves
            blood = lin.apply(0.65f) + 2.5f;
            min = 4f;
            // Example: a 10 HP animal gives 0.65*10+2.5 = 9, within 4..14; a 30 HP one gives 22,
            // capped at 22.
            max = hp >= 20f ? 22f : 14f;

        } else if (le instanceof WaterAnimal || isAquaticCategory(le)) {
            // Lighter reserves
            blood = lin.apply(0.50f) + 1.5f;
            min = 3f;
            max = 8f;

        } else if (le instanceof Enemy || le.m_6095_().m_20674_() == MobCategory.MONSTER) {
            // Cap by health: hardier mobs carry more
            blood = lin.apply(0.45f) + 2.0f;
            min = 5f;
            // Example: a 20 HP monster gives 0.45*20+2 = 11, within 5..16; 100 HP gives 47,
            // clamped to 28.
            if (hp >= 80f)      max = 28f;
            else if (hp >= 40f) max = 22f;
            else                max = 16f;   // e.g., Creeper/Spider

        } else {
            // Neutral/ambient: modest reserves
            blood = lin.apply(0.55f) + 2f;
            min = 3f;
            max = 12f;
        }

        // Apply absolute band and clamp to whole units
        return Mth.m_14045_(Math.round(blood), Math.round(min), Math.round(max)); // already integer-valued
    }

    /**
     * Covers aquatic mobs that are not WaterAnimal subclasses.
     */
    private static boolean isAquaticCategory(LivingEntity le) {
        MobCategory cat = le.m_6095_().m_20674_();
        return cat == MobCategory.WATER_AMBIENT
                || cat == MobCategory.WATER_CREATURE
                || cat == MobCategory.UNDERGROUND_WATER_CREATURE;
    }
}
