/*
 * Keeps each server-side mob's blood capability matched to the maximum BloodRules computes for it
 * and slowly refills it. Whenever this code changes the values, it sends them to clients tracking
 * that mob. Mobs without the capability are skipped.
 */
package it.quanetec.maleficium.event.mobs;

import it.quanetec.maleficium.capability.ModCapabilities;
import it.quanetec.maleficium.capability.blood.BloodRules;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.BloodSyncS2CPacket;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "maleficium")
public class MobBloodRegenEvent {

    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent event) {
        if(!(event.getEntity() instanceof Mob mob)) return;
        if(mob.m_9236_().f_46443_) return;

        mob.getCapability(ModCapabilities.BLOOD).ifPresent(blood -> {
            // Allinea maxBlood alla specie ogni 200 tick (se è 0 => niente sangue)
            // Su spawn (prime ticks) forza l'allineamento
            if (mob.f_19797_ < 5 || mob.f_19797_ % 200 == 0) {
                float desiredMax = BloodRules.computeMaxBlood(mob);
                if (desiredMax <= 0f) {
                    blood.setMaxBlood(0f);
                    blood.setBlood(0f);
                    // Returning ends only this lambda, so on these ticks a bloodless mob also
                    // skips regeneration, which would do nothing anyway with max 0.
                    return;
                } else if (Math.abs(desiredMax - blood.getMaxBlood()) > 0.1f) {
                    float prevMax = blood.getMaxBlood();
                    float prevBlood = blood.getBlood();
                    blood.setMaxBlood(desiredMax);
                    
                    // Se è una nuova entità (giovane) o il max era 0, riempi il sangue
                    if (mob.f_19797_ < 5 || prevMax <= 0f) {
                        blood.setBlood(desiredMax);
                    } else {
                        // Mantieni la percentuale se il max cambia
                        float ratio = prevBlood / prevMax;
                        blood.setBlood(Math.min(desiredMax, ratio * desiredMax));
                    }
                    // Sync immediato ai client che tracciano l'entità
                    ModMessages.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                            new BloodSyncS2CPacket(mob.m_19879_(), blood.getBlood(), blood.getMaxBlood()));
                }
            }

            // Rigenerazione passiva: +1 blood ogni 60s se sotto max
            if (mob.f_19797_ % 1200 == 0) {
                float cur = blood.getBlood();
                float max = blood.getMaxBlood();
                if (max > 0 && cur < max) {
                    blood.setBlood(cur + 1f);
                    ModMessages.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                            new BloodSyncS2CPacket(mob.m_19879_(), blood.getBlood(), blood.getMaxBlood()));
                }
            }
        });
    }
}
