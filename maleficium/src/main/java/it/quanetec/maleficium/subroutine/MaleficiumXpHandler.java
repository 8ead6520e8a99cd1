package it.quanetec.maleficium.subroutine;

import net.minecraft.world.entity.player.Player;

public class MaleficiumXpHandler{

	
	/**
	 * Gives a random amount of maleficium experience with the given percent chance.
	 * @param chancePercent chance in percent of gaining experience
	 * @param minXpAmount minimum experience amount
	 * @param maxXpAmount maximum experience amount
	 * @param player player receiving the experience
	 */
	public static void chanceBasedIncreaseXp(int chancePercent, int minXpAmount, int maxXpAmount, Player player) {
		if (player.m_9236_().f_46443_) {
			return;
		}
		// The roll is in 0..99, so a chancePercent of 0 never gives XP and 100 or more always
		// does.
		if(player.m_9236_().f_46441_.m_188503_(100) < chancePercent) {
			int xpAmount;
			if (maxXpAmount <= minXpAmount) {
				// If max <= min, use the minimum amount.
				xpAmount = minXpAmount;
			} else {
				// The bound is max-min+1, so max itself can be picked: for min 2 and max 5 the
				// amount is 2..5.
				xpAmount = minXpAmount + player.m_9236_().f_46441_.m_188503_(maxXpAmount - minXpAmount + 1);
			}
			VariableManager.setMaleficiumXp(player, xpAmount, 0);
		}
		
	}
}
