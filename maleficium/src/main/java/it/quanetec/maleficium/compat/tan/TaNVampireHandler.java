/*
 * Cancels Tough as Nails heat and thirst effects for any player that SpeciesCheck.isAnyVampire
 * accepts, through static listeners that are registered on the Forge event bus as a class. On each
 * player tick, the tick listener resets the player's temperature, thirst and Thirst effect through
 * three helpers. The attack and hurt listeners both read the damage type id and cancel the event
 * when it matches one of the two stored ids. The two ids are resolved once and shared by both
 * damage listeners.
 */
package it.quanetec.maleficium.compat.tan;

import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import toughasnails.api.damagesource.TANDamageTypes;
import toughasnails.api.potion.TANEffects;
import toughasnails.api.temperature.ITemperature;
import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;
import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

/**
 * Neutralises ToughAsNails environmental effects on Maleficium vampires.
 * <p>
 * Every server tick a vampire has their thirst bar refilled, their temperature reset
 * to NEUTRAL and the Thirst effect removed. Environmental hyperthermia and thirst
 * damage is cancelled outright.
 */
public final class TaNVampireHandler {
    /**
     * Resolved once when the class loads and compared with equals against the id each damage
     * listener reads in the same way.
     */
    private static final ResourceLocation HYPERTHERMIA_DAMAGE = TANDamageTypes.HYPERTHERMIA.m_135782_();
    private static final ResourceLocation THIRST_DAMAGE = TANDamageTypes.THIRST.m_135782_();

    private TaNVampireHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both START and END phases, so keeping only END runs the reset
        // once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;
        // Non-vampires return here before any Tough as Nails data is read, so their temperature
        // and thirst keep working as normal.
        if (!SpeciesCheck.isAnyVampire(player)) return;

        neutraliseTemperature(player);
        neutraliseThirst(player);
        stripTanEffects(player);
    }

    /**
     * HIGH priority runs this before NORMAL and lower listeners, and by default those do not
     * receive an event that has already been cancelled.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!SpeciesCheck.isAnyVampire(player)) return;

        // The chain gives an Optional key, and an absent key becomes null, which
        // isTanEnvironmentalDamage treats as not environmental.
        ResourceLocation damageType = event.getSource().m_269150_().m_203543_()
                .map(key -> key.m_135782_())
                .orElse(null);
        // Cancelling at the attack stage stops the hit before any hurt processing or damage
        // happens.
        if (isTanEnvironmentalDamage(damageType)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!SpeciesCheck.isAnyVampire(player)) return;

        ResourceLocation damageType = event.getSource().m_269150_().m_203543_()
                .map(key -> key.m_135782_())
                .orElse(null);
        // This repeats the attack check for hurt events that still arrive, for example when an
        // earlier attack listener did not cancel.
        if (isTanEnvironmentalDamage(damageType)) {
            event.setCanceled(true);
            // The amount is zeroed as well, so a listener that still receives the cancelled event
            // sees no damage.
            event.setAmount(0.0f);
        }
    }

    private static void neutraliseTemperature(Player player) {
        // When temperature is disabled, the method returns without touching the player's
        // temperature data.
        if (!TemperatureHelper.isTemperatureEnabled()) return;

        ITemperature temperatureData = TemperatureHelper.getTemperatureData(player);
        // Each setter is guarded, so values that are already neutral are not rewritten every tick.
        if (temperatureData.getLevel() != TemperatureLevel.NEUTRAL) {
            temperatureData.setLevel(TemperatureLevel.NEUTRAL);
        }
        if (temperatureData.getTargetLevel() != TemperatureLevel.NEUTRAL) {
            temperatureData.setTargetLevel(TemperatureLevel.NEUTRAL);
        }
        if (temperatureData.getHyperthermiaTicks() > 0) {
            temperatureData.setHyperthermiaTicks(0);
        }
        if (player.m_146888_() > 0) {
            player.m_146917_(0);
        }
    }

    private static void neutraliseThirst(Player player) {
        if (!ThirstHelper.isThirstEnabled()) return;

        IThirst thirst = ThirstHelper.getThirst(player);
        // These are floors, not fixed values: thirst 14 becomes 20 and hydration 3.2 becomes 5.0,
        // while hydration 6.0 stays at 6.0.
        if (thirst.getThirst() < 20) {
            thirst.setThirst(20);
        }
        if (thirst.getHydration() < 5.0f) {
            thirst.setHydration(5.0f);
        }
        if (thirst.getExhaustion() > 0.0f) {
            thirst.setExhaustion(0.0f);
        }
        if (thirst.getTickTimer() > 0) {
            thirst.setTickTimer(0);
        }
    }

    private static void stripTanEffects(Player player) {
        // The effect may be absent if ToughAsNails did not register it.
        if (TANEffects.THIRST != null && player.m_21023_(TANEffects.THIRST)) {
            player.m_21195_(TANEffects.THIRST);
        }
    }

    private static boolean isTanEnvironmentalDamage(ResourceLocation damageType) {
        // A damage type with no key counts as not environmental, so such damage is never
        // cancelled.
        if (damageType == null) return false;
        return damageType.equals(HYPERTHERMIA_DAMAGE) || damageType.equals(THIRST_DAMAGE);
    }
}
