package it.quanetec.maleficium.event.species.vampire;

import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.Collections;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireBrokenNeckEvent {
    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();

        // targets only the vampire_broken_neck potion effect
        if (event.getEffectInstance().m_19544_() != ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()) return;

        if (entity instanceof Player player)
        {
            // only vampires can be inflicted with the effect
            if (!SpeciesCheck.isAnyVampire(player)) event.setResult(Event.Result.DENY);
            return;
        }

        // Non-player entities are always denied, so only vampire players can carry the effect.
        event.setResult(Event.Result.DENY);
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (event.getEffectInstance().m_19544_() != ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()) return;

        MobEffectInstance instance = event.getEffectInstance();
        // With no curative items, drinking milk or any other cure item cannot remove the broken
        // neck; it must run out on its own.
        instance.setCurativeItems(Collections.emptyList());
    }

    @SubscribeEvent
    public static void onVampireBrokenNeckDamage(LivingDamageEvent event)
    {
        // Only players are handled; other entities cannot hold the effect because the applicable
        // check denies it.
        if (!(event.getEntity() instanceof Player player)) return;

        // if entity doesn't have the broken_neck effect, the event is ignored
        if (!player.m_21023_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get())) return;

        // if the vampire death conditions are met, the damage is allowed
        if (VampireDeathEvent.meetsVampireDeathConditions(event)) return;

        // else it'll be canceled and no damage will be applied
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onVampireBrokenNeckHeal(LivingHealEvent event)
    {
        // Cancelling every heal keeps a vampire player at its current health while the neck is
        // broken.
        if (!(event.getEntity() instanceof Player player)) return;

        // if entity doesn't have the broken_neck effect, the event is ignored
        if (!player.m_21023_(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get())) return;

        // else it'll be canceled
        event.setCanceled(true);
    }
}
