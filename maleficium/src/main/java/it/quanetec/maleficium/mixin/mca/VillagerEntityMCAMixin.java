/*
 * Lets an MCA villager be converted instead of dying. At the start of die,
 * MCAVampireConversion.tryConvertOnLethalDamage is asked first, and a true result cancels the
 * death.
 */
package it.quanetec.maleficium.mixin.mca;

import forge.net.mca.entity.VillagerEntityMCA;

import it.quanetec.maleficium.compat.mca.MCAVampireConversion;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VillagerEntityMCA.class, remap = false)
public class VillagerEntityMCAMixin {

    @Inject(method = "die", at = @At("HEAD"), cancellable = true, remap = true)
    private void maleficium$convertInsteadOfDeath(DamageSource source, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        // On false the normal death runs, and the damage source is never consulted here.
        if (MCAVampireConversion.tryConvertOnLethalDamage(self)) {
            ci.cancel();
        }
    }
}
