/*
 * Tests the Tough As Nails compatibility, in which vampire and hybrid players are kept neutral in
 * temperature and fully quenched while humans are left alone. The source helper builds a damage
 * source for a given damage type key. parch puts a player into a hot, thirsty state, so one tick
 * shows exactly which values get reset.
 */
package it.quanetec.maleficium.compat;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;
import standin.Host;
import toughasnails.api.damagesource.TANDamageTypes;
import toughasnails.api.potion.TANEffects;
import toughasnails.api.temperature.ITemperature;
import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;
import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

class ToughAsNailsTest {
    private final Host host = Host.start();

    private static DamageSource source(ResourceKey<DamageType> key) {
        // Wraps the key in a direct holder, so the source carries that damage type without a
        // registry lookup.
        return new DamageSource(new Holder.Reference<>(key, new DamageType(key.m_135782_().m_135815_())));
    }

    /**
     * Every value set here differs from what a vampire is reset to, so each assertion after the
     * tick proves a reset and the human shows the values are otherwise kept.
     */
    private static void parch(ServerPlayer player) {
        ITemperature temperature = TemperatureHelper.getTemperatureData(player);
        temperature.setLevel(TemperatureLevel.HOT);
        temperature.setTargetLevel(TemperatureLevel.HOT);
        temperature.setHyperthermiaTicks(40);
        player.m_146917_(30);
        IThirst thirst = ThirstHelper.getThirst(player);
        thirst.setThirst(3);
        thirst.setHydration(0.5F);
        thirst.setExhaustion(2.0F);
        thirst.setTickTimer(15);
        player.m_7292_(new MobEffectInstance(TANEffects.THIRST, 600));
    }

    @Test
    void vampiresStayNeutralAndQuenchedEveryTick() {
        ServerPlayer vampire = host.join("Nosferatu", 0), human = host.join("Traveller", 0);
        VariableManager.setSpecies("hybrid", vampire);
        // The temperature query gives neutral for a hybrid even when asked with HOT, and passes
        // the human's ICY through unchanged.
        assertEquals(TemperatureLevel.NEUTRAL, TemperatureHelper.getPlayerTemperature(vampire, TemperatureLevel.HOT));
        assertEquals(TemperatureLevel.ICY, TemperatureHelper.getPlayerTemperature(human, TemperatureLevel.ICY));
        parch(vampire);
        parch(human);
        // A single tick is enough to reset the vampire.
        host.tick(1);
        ITemperature temperature = TemperatureHelper.getTemperatureData(vampire);
        IThirst thirst = ThirstHelper.getThirst(vampire);
        assertEquals(TemperatureLevel.NEUTRAL, temperature.getLevel());
        assertEquals(TemperatureLevel.NEUTRAL, temperature.getTargetLevel());
        assertEquals(0, temperature.getHyperthermiaTicks());
        // m_146888_ falls from 30 to 0 for the vampire and stays at 30 for the human.
        assertEquals(0, vampire.m_146888_());
        // Thirst is filled to 20 with hydration 5, exhaustion and timer are cleared, and the
        // thirst effect is removed.
        assertEquals(20, thirst.getThirst());
        assertEquals(5.0F, thirst.getHydration());
        assertEquals(0.0F, thirst.getExhaustion());
        assertEquals(0, thirst.getTickTimer());
        assertFalse(vampire.m_21023_(TANEffects.THIRST));
        // The human keeps every parched value, so only the vampire was reset.
        assertEquals(TemperatureLevel.HOT, TemperatureHelper.getTemperatureData(human).getLevel());
        assertEquals(3, ThirstHelper.getThirst(human).getThirst());
        assertEquals(30, human.m_146888_());
        assertTrue(human.m_21023_(TANEffects.THIRST));
    }

    @Test
    void heatAndThirstDamageSparesVampiresOnly() {
        ServerPlayer vampire = host.join("Strigoi", 0), human = host.join("Pilgrim", 0);
        VariableManager.setSpecies("vampire", vampire);
        // Hyperthermia and thirst damage are refused outright for a vampire, and health stays at
        // 20.
        assertFalse(vampire.m_6469_(source(TANDamageTypes.HYPERTHERMIA), 4.0F));
        assertFalse(vampire.m_6469_(source(TANDamageTypes.THIRST), 4.0F));
        assertEquals(20.0F, vampire.m_21223_());
        // A hurt event posted straight to the event bus with thirst damage is cut to 0, so the
        // event handler zeroes it too, not only the hurt call.
        LivingHurtEvent hurt = new LivingHurtEvent(vampire, source(TANDamageTypes.THIRST), 4.0F);
        MinecraftForge.EVENT_BUS.post(hurt);
        assertEquals(0.0F, hurt.getAmount());
        // Damage from m_269425_ still lands on the vampire, and a human takes the full 4 heat
        // damage, falling from 20 to 16.
        assertTrue(vampire.m_6469_(vampire.m_269291_().m_269425_(), 4.0F));
        assertTrue(human.m_6469_(source(TANDamageTypes.HYPERTHERMIA), 4.0F));
        assertEquals(16.0F, human.m_21223_());
    }
}
