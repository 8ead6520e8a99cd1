/*
 * Plays one of two fixed sounds through the player's level at the player's position, in the
 * PLAYERS category, with both float arguments set to 1.0.
 */
package it.quanetec.maleficium.subroutine;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class SoundPlayer {
    public static void playXpSound(Player player) {
        play(player, SoundEvents.f_12275_);
    }

    public static void playBloodSuckSound(Player player) {
        play(player, SoundEvents.f_11911_);
    }

    private static void play(Player player, SoundEvent sound) {
        player.m_9236_().m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
