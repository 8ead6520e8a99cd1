/*
 * Casts a self-invisibility spell for a server player. It checks a fixed cost of 50 energy, spends
 * it, and applies invisibility that lasts longer at higher levels. It then plays a sound, shows a
 * status line and passes the player to MaleficiumXpHandler.chanceBasedIncreaseXp.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.subroutine.MaleficiumXpHandler;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Invisique {

	public static boolean castInvisique(ServerPlayer player) {
		int energyCost = 50;

		// The check comes before any change, so a refused cast costs nothing.
		if (VariableManager.getMagicalEnergy(player) < energyCost) {
			player.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to cast this spell."), true);
			return false;
		}

		// Duration: base 10 seconds, +2 seconds per level, up to 60 seconds.
		int durationSeconds = Math.min(60, 10 + 2 * VariableManager.getMaleficiumLevel(player));

		VariableManager.consumeMagicalEnergy(player, energyCost);
		// Seconds times 20 gives ticks: level 5 gives 20 s, or 400 ticks, and level 25 or higher
		// reaches the 60 s cap.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, durationSeconds * 20, 0, false, false));
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, 1.0F);
		player.m_5661_(Component.m_237113_("§7Invisique used!"), true);

		MaleficiumXpHandler.chanceBasedIncreaseXp(50, 8, 12, player);
		return true;
	}
}
