package it.quanetec.maleficium.subroutine;

import it.quanetec.maleficium.network.ModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

public class PlayerUtils {
    /**
     * Adds the hunger (up to 20) and half a saturation point per hunger point.
     */
    public static void addHungerForVampire(int hunger, ServerPlayer player) {
        FoodData food = player.m_36324_();
        // The sum is capped at 20, so a food level of 18 plus 4 hunger stores 20, not 22.
        food.m_38705_(Math.min(20, food.m_38702_() + hunger));
        // Saturation is added after the food level changes, so its cap is the new level, not the
        // old one.
        addSaturation(player, hunger * 0.5f);
    }

    // Saturation never exceeds the food level.
    public static void addSaturation(ServerPlayer player, float amount) {
        FoodData food = player.m_36324_();
        food.m_38717_(Math.min(food.m_38722_() + amount, food.m_38702_()));
    }

    /**
     * Marks the player as a user of dark magic and takes the karma it costs.
     */
    public static void setDarkMagic(Player player, int darkMagic, int karmaCost) {
        // Without the capability nothing is set, charged or synced.
        player.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
            vars.darkMagic = darkMagic;
            // Karma has no floor here and can go below zero.
            vars.karma -= karmaCost;
            vars.syncPlayerVariables(player);
        });
    }
}
