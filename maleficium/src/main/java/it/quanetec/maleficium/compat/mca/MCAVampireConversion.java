package it.quanetec.maleficium.compat.mca;

import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.lang.reflect.Field;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

/**
 * Turns an entity that carries vampire blood into a vampire when it takes lethal damage,
 * restoring it to full health instead of letting it die.
 */
public final class MCAVampireConversion {
    private MCAVampireConversion() {}

    public static boolean tryConvertOnLethalDamage(LivingEntity entity) {
        // Conversion happens only on the server and never for a null entity.
        if (entity == null || entity.m_9236_().m_5776_()) {
            return false;
        }

        // Existing vampires are skipped so lethal damage kills them normally.
        if (SpeciesCheck.isAnyVampire(entity)) {
            return false;
        }

        // Requires the vampire blood effect to be active; it is removed below so conversion
        // happens once.
        if (entity.m_21124_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()) == null) {
            return false;
        }

        // Species is set before the schedule change so the entity is already a vampire when the
        // schedule is forced.
        VariableManager.setSpecies("vampire", entity);
        MCAScheduleCompat.forceAlwaysAwakeSchedule(entity);
        entity.m_21195_(ModEffects.VAMPIRE_BLOOD_EFFECT.get());
        entity.m_21153_(entity.m_21233_());
        // Resets the death animation timer and hurt timers so the entity is not left mid-death
        // after healing to max health.
        entity.f_20919_ = 0;
        entity.f_20916_ = 0;
        entity.f_20917_ = 0;
        trySetAlive(entity);

        // A dying pose would remain after revival, so it is put back to standing.
        if (entity.m_20089_() == Pose.DYING) {
            entity.m_20124_(Pose.STANDING);
        }

        // Drops the last hurt-by mob and clears the target and combat tracker so fighting does not
        // resume right away.
        entity.m_6703_(null);
        entity.m_21335_(null);
        if (entity.m_21231_() != null) {
            entity.m_21231_().m_19296_();
        }

        entity.m_9236_()
                .m_6263_(
                        null,
                        entity.m_20185_(),
                        entity.m_20186_(),
                        entity.m_20189_(),
                        SoundEvents.f_12563_,
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F);
        return true;
    }

    private static void trySetAlive(LivingEntity entity) {
        try {
            // The field goes by its SRG name at runtime; a failed lookup is swallowed.
            Field dead = LivingEntity.class.getDeclaredField("f_20890_");
            dead.setAccessible(true);
            dead.setBoolean(entity, false);
        } catch (ReflectiveOperationException ignored) {
            // The field may not be found under this name; the state reset above still applies.
        }
    }
}
