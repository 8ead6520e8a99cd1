package it.quanetec.maleficium.subroutine;

import it.quanetec.maleficium.network.ModVariables;

import forge.net.mca.entity.VillagerEntityMCA;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

/**
 * Species tests, read from the species in persistent data (synced to clients too).
 */
public class SpeciesCheck {
    public static boolean isAnyVampire(LivingEntity entity) {
        String species = VariableManager.getSpecies(entity);
        // An entity with no stored species reads as "human", so it matches none of these.
        return species.equals("vampire") || species.equals("original_vampire") || species.equals("hybrid");
    }

    // Hybrids do not count here.
    public static boolean isOnlyVampire(LivingEntity entity) {
        String species = VariableManager.getSpecies(entity);
        return species.equals("vampire") || species.equals("original_vampire");
    }

    public static boolean isOriginalVampire(LivingEntity entity) {
        // An exact, case-sensitive match on the stored text.
        return VariableManager.getSpecies(entity).equals("original_vampire");
    }

    public static boolean isWerewolf(LivingEntity entity) {
        String species = VariableManager.getSpecies(entity);
        // Hybrids count both as werewolves here and as vampires in isAnyVampire.
        return species.equals("werewolf") || species.equals("hybrid");
    }

    // Anyone with magic, a vampire included (a heretic).
    public static boolean isWitch(Player player) {
        // Without the capability the answer is false.
        return player.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).map(vars -> vars.hasMagic).orElse(false);
    }

    // The MCA class is only touched once MCA is known to be loaded.
    public static boolean isMCAVillager(Entity entity) {
        return ModList.get().isLoaded("mca") && entity instanceof VillagerEntityMCA;
    }
}
