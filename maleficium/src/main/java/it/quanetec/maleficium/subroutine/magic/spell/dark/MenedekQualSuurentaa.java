/*
 * Casts a spell from one server player that puts a timed effect on every vampire player within 15
 * blocks, except the caster. The cast checks energy first and then gathers targets. If either
 * check fails, it sends a message and returns false without spending anything. Each target gets
 * the effect, a particle counter in its persistent data for MenedekQualSuurentaaEvent to count
 * down, a first particle burst and a message. Only after that is the energy taken and, for a
 * caster with positive karma, dark magic recorded.
 */
package it.quanetec.maleficium.subroutine.magic.spell.dark;

import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.event.species.witch.spell.MenedekQualSuurentaaEvent;
import it.quanetec.maleficium.subroutine.PlayerUtils;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import org.joml.Vector3f;

public class MenedekQualSuurentaa {
	private static final String NBT_KEY = "MaleficiumMenedekQualSuurentaaSpell";
	private static final int PARTICLE_TICKS = 30;
	private static final DustParticleOptions PARTICLE = new DustParticleOptions(new Vector3f(0.65f, 0.0f, 0.85f), 1.0f);
	
	public static boolean castMenedekQualSuurentaa(ServerPlayer casterPlayer) {
		int energyCost = 150;
		if(VariableManager.getMagicalEnergy(casterPlayer) < energyCost) {
			casterPlayer.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to cast this spell."), true);
			return false;
		}
		
		int maleficiumLevel = VariableManager.getMaleficiumLevel(casterPlayer);
		// Level 0 gives 15 s (300 ticks) and level 10 gives 25 s; any level of 15 or more is
		// capped at 30 s (600 ticks).
		int durationSeconds = Math.min(30, 15 + maleficiumLevel);
		int durationTicks = durationSeconds * 20;
		
		List<ServerPlayer> targets = casterPlayer.m_9236_().m_6443_(ServerPlayer.class, casterPlayer.m_20191_().m_82400_(15.0D), SpeciesCheck::isAnyVampire);
		// The caster lies inside its own search box, so a vampire caster would be targeted too.
		// Matching by UUID removes it, which means a lone vampire caster finds no targets and the
		// cast fails.
		targets.removeIf(candidate -> candidate.m_20148_().equals(casterPlayer.m_20148_()));
		if(targets.isEmpty()) {
			casterPlayer.m_5661_(Component.m_237113_("§cNo vampire players found nearby."), true);
			return false;
		}
		
		for(ServerPlayer target : targets) {
			// Each target gets instances of its own, so their durations count down apart.
			MobEffectInstance normalEffect = new MobEffectInstance(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get(), durationTicks, 0, false, false, true);
			MobEffectInstance originalEffect = new MobEffectInstance(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get(), durationTicks / 2, 0, false, false, true);
			normalEffect.setCurativeItems(Collections.emptyList());
			// Original vampires get half the duration through integer division, so 300 ticks
			// become 150.
			if(SpeciesCheck.isOriginalVampire(target)) {
				target.m_7292_(originalEffect);
			} else {
				target.m_7292_(normalEffect);
			}
			// Counter stored on the target, counted down by MenedekQualSuurentaaEvent to keep particles
			// showing after the cast.
			target.getPersistentData().m_128405_(MenedekQualSuurentaaEvent.PARTICLE_TICKS_KEY, PARTICLE_TICKS);
			if(target.m_9236_() instanceof ServerLevel serverLevel) {
				// The burst is placed 1.8 above the target's position; the counter set above keeps
				// particles coming after this first one.
				serverLevel.m_8767_(PARTICLE, target.m_20185_(), target.m_20186_() + 1.8, target.m_20189_(), 10, 0.25, 0.12, 0.25, 0.0);
			}
			target.m_5661_(Component.m_237113_("§8Your neck has been snapped!"), true);
		}
		
		// Energy is spent only here, after at least one target was affected, so a cast that fails
		// earlier costs nothing.
		VariableManager.consumeMagicalEnergy(casterPlayer, energyCost);
		if(VariableManager.getKarma(casterPlayer) > 0) {
			PlayerUtils.setDarkMagic(casterPlayer, 1, 1);
		}
		return true;
	}
}
