/*
 * Reads and writes per-entity and per-player state for the mod. Species and sire are strings in an
 * entity's persistent data: an empty species reads as "human", and a species change is also sent
 * to the entity's watchers. XP, magical energy and karma live in the player-variables capability
 * returned by vars, and each capability setter clamps where it needs to and then calls
 * syncPlayerVariables. Level and maximum energy are not stored but worked out from XP on each
 * call, so changing XP moves both at once.
 */
package it.quanetec.maleficium.subroutine;

import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.ModVariables;
import it.quanetec.maleficium.network.packet.EntitySpeciesSyncS2CPacket;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class VariableManager {
    /**
     * LoadingTest reads the client copy under this same literal key.
     */
    public static final String SPECIES_KEY = "maleficium:species";
    public static final String ORIGINAL_VAMPIRE_KEY = "maleficium:original_vampire";
    /**
     * Level is XP integer-divided by this, so 620 XP is level 2 with 120 toward the next 250.
     */
    public static final int XP_PER_LEVEL = 250;

    /**
     * Any non-empty value is returned as stored; it is not checked against a list of species.
     */
    public static String getSpecies(LivingEntity entity) {
        String species = entity.getPersistentData().m_128461_(SPECIES_KEY);
        return species.isEmpty() ? "human" : species;
    }

    public static void setSpecies(String species, LivingEntity entity) {
        entity.getPersistentData().m_128359_(SPECIES_KEY, species);
        // The persistent data is written before this check, so the entity's own copy changes in
        // every case; the packet goes out only when this level flag is false.
        if (entity.m_9236_().f_46443_) return;
        // The player concerned (when it is one) and those tracking the entity.
        ModMessages.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new EntitySpeciesSyncS2CPacket(entity.m_19879_(), species));
    }

    /**
     * Unlike getSpecies, the stored value is returned as is, with no default filled in.
     */
    public static String getOriginalVampire(LivingEntity entity) {
        return entity.getPersistentData().m_128461_(ORIGINAL_VAMPIRE_KEY);
    }

    public static void setOriginalVampire(LivingEntity entity, String originalVampire) {
        entity.getPersistentData().m_128359_(ORIGINAL_VAMPIRE_KEY, originalVampire);
    }

    public static int getMaleficiumXp(Player player) {
        return vars(player).maleficiumXp;
    }

    public static int getMaleficiumLevel(Player player) {
        // Integer division rounds down: 249 XP is level 0 and 250 is level 1.
        return getMaleficiumXp(player) / XP_PER_LEVEL;
    }

    /**
     * actionCode: 0 adds, 1 subtracts, 2 sets; the result never goes below 0.
     */
    public static void setMaleficiumXp(Player player, int amount, int actionCode) {
        ModVariables.PlayerVariables vars = vars(player);
        // Any code other than 0 or 1 takes the set branch, not only 2.
        int xp = switch (actionCode) {
            case 0 -> vars.maleficiumXp + amount;
            case 1 -> vars.maleficiumXp - amount;
            default -> amount;
        };
        // The clamp runs after the arithmetic, so subtracting 100 from 50 stores 0.
        vars.maleficiumXp = Math.max(0, xp);
        vars.syncPlayerVariables(player);
    }

    public static int getMagicalEnergy(Player player) {
        return vars(player).magicalEnergy;
    }

    public static int getMaxMagicalEnergy(Player player) {
        // A player without the magic flag has a maximum of 0; at level 3 the maximum is 100 + 30 =
        // 130.
        return vars(player).hasMagic ? 100 + 10 * getMaleficiumLevel(player) : 0;
    }

    public static void setMagicalEnergy(Player player, int energy) {
        ModVariables.PlayerVariables vars = vars(player);
        // Only the floor of 0 applies here; the cap from getMaxMagicalEnergy is applied only in
        // addMagicalEnergy.
        vars.magicalEnergy = Math.max(0, energy);
        vars.syncPlayerVariables(player);
    }

    public static void addMagicalEnergy(Player player, int amount) {
        // At a maximum of 130, adding 20 to 120 stores 130; a negative amount lowers energy, and
        // setMagicalEnergy floors the result at 0.
        setMagicalEnergy(player, Math.min(getMaxMagicalEnergy(player), getMagicalEnergy(player) + amount));
    }

    /**
     * Returns false and changes nothing when the player has less energy than the cost.
     */
    public static boolean consumeMagicalEnergy(Player player, int amount) {
        int energy = getMagicalEnergy(player);
        if (energy < amount) return false;
        // A cost equal to the current energy succeeds and leaves 0.
        setMagicalEnergy(player, energy - amount);
        return true;
    }

    public static int getKarma(Player player) {
        return vars(player).karma;
    }

    public static void setKarma(Player player, int karma) {
        ModVariables.PlayerVariables vars = vars(player);
        // Karma has no clamp, so any int, negatives included, is stored and synced.
        vars.karma = karma;
        vars.syncPlayerVariables(player);
    }

    // Without the capability a throwaway copy is returned, so reads give the defaults and writes are lost.
    private static ModVariables.PlayerVariables vars(Player player) {
        return player.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(new ModVariables.PlayerVariables());
    }
}
