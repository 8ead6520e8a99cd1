/*
 * Stops MCA villagers from procreating whenever MCAProcreationHandler.shouldBlockProcreation
 * blocks the villager that owns the relationship. A blocked start is cancelled outright. On each
 * tick of a blocked villager, any procreation in progress and its pregnancy are cleared before the
 * rest of the tick is skipped.
 */
package it.quanetec.maleficium.mixin.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.BreedableRelationship;

import it.quanetec.maleficium.compat.mca.MCAProcreationHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BreedableRelationship.class, remap = false)
public class BreedableRelationshipMixin {

    @Shadow(remap = false)
    @Final
    protected VillagerEntityMCA entity;

    @Inject(method = "startProcreating", at = @At("HEAD"), cancellable = true, remap = false)
    private void maleficium$blockStartProcreating(long time, CallbackInfo ci) {
        // Without a villager the original method runs unchanged.
        if (entity == null) {
            return;
        }

        if (MCAProcreationHandler.shouldBlockProcreation(entity)) {
            ci.cancel();
        }
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private void maleficium$blockProcreateTick(int age, CallbackInfo ci) {
        if (entity == null) {
            return;
        }

        if (MCAProcreationHandler.shouldBlockProcreation(entity)) {
            // The relationship itself is passed because the handler clears both its procreating
            // state and its pregnancy. Since this runs every tick, state set by any other path is
            // cleared on the next tick.
            BreedableRelationship self = (BreedableRelationship) (Object) this;

            // Stop procreating and ensure no pregnancy progresses.
            MCAProcreationHandler.cancelProcreating(entity, self);
            MCAProcreationHandler.cancelPregnancy(self.getPregnancy());

            ci.cancel(); // block further work
        }
    }
}
