/*
 * Keeps an MCA pregnancy from starting or advancing for a mother that MCAProcreationHandler
 * blocks. Gestation attempts report false. Procreation is cancelled for a blocked mother, or for a
 * living spouse that shouldBlockBecauseVampire flags. Each tick of a blocked mother's pregnancy
 * cancels it and skips the rest of that tick.
 */
package it.quanetec.maleficium.mixin.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.Pregnancy;

import it.quanetec.maleficium.compat.mca.MCAProcreationHandler;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Pregnancy.class, remap = false)
public class PregnancyMixin {

    @Shadow
    @Final
    private VillagerEntityMCA mother;

    @Inject(method = "tryStartGestation", at = @At("HEAD"), cancellable = true, remap = false)
    private void maleficium$blockGestation(CallbackInfoReturnable<Boolean> cir) {
        // With no mother the original gestation check runs.
        if (mother == null) {
            return;
        }

        if (MCAProcreationHandler.shouldBlockProcreation(mother)) {
            // Setting the return value both cancels the original method and makes the attempt read
            // as failed.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "procreate", at = @At("HEAD"), cancellable = true, remap = false)
    private void maleficium$blockProcreate(Entity spouse, CallbackInfo ci) {
        if (mother != null && MCAProcreationHandler.shouldBlockProcreation(mother)) {
            ci.cancel();
            return;
        }

        // The spouse is checked only with the vampire rule here. A spouse that is not a
        // LivingEntity, including null, lets procreation go on.
        if (spouse instanceof LivingEntity living && MCAProcreationHandler.shouldBlockBecauseVampire(living)) {
            ci.cancel();
        }
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private void maleficium$blockPregnancyTick(CallbackInfo ci) {
        // A null mother lets the normal tick run.
        if (mother != null && MCAProcreationHandler.shouldBlockProcreation(mother)) {
            Pregnancy self = (Pregnancy) (Object) this;

            MCAProcreationHandler.cancelPregnancy(self);

            ci.cancel(); // block further work
        }
    }
}
