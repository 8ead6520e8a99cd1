package it.quanetec.maleficium.mixin;

import it.quanetec.maleficium.client.keybind.HearingKeybind;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class VampireHearingMixin {

    /**
     * Called per entity on render checks; it also drives the hearing effects, so they follow the
     * key every frame while entities are rendered.
     */
    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void showGlowing(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || !SpeciesCheck.isAnyVampire(mc.f_91074_)) return;

        boolean keyHeld = isVampireHearingKeyHeld();

        if (keyHeld) {
            // Amplifier 167 marks the blindness as added here, with -1 as an infinite duration.
            // Slowness comes only with the marker blindness, as it is removed only with it.
            if (!mc.f_91074_.m_21023_(MobEffects.f_19610_)) {
                mc.f_91074_.m_7292_(new MobEffectInstance(MobEffects.f_19610_, -1, 167, false, false, false));
                if (!mc.f_91074_.m_21023_(MobEffects.f_19597_)) {
                    mc.f_91074_.m_7292_(new MobEffectInstance(MobEffects.f_19597_, -1, 1, false, false, false));
                }
            }
        } else {
            if (mc.f_91074_.m_21023_(MobEffects.f_19610_)) {
                MobEffectInstance blindnessEffect = mc.f_91074_.m_21124_(MobEffects.f_19610_);
                // Only blindness with the marker amplifier is removed, so blindness from other
                // sources is kept; slowness is removed alongside it.
                if (blindnessEffect.m_19564_() == 167) {
                    mc.f_91074_.m_21195_(MobEffects.f_19610_);
                    mc.f_91074_.m_21195_(MobEffects.f_19597_);
                }
            }
        }

        // Mobs and other players within 32 blocks glow while the key is held; otherwise vanilla
        // glowing decides.
        if (keyHeld && (entity instanceof Mob || (entity instanceof Player && entity != mc.f_91074_))) {
            if (mc.f_91074_.m_20270_(entity) <= 32) {
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Runs the hearing effects once a client tick as well, so releasing the key clears them even
     * when no entity is rendered.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void tickHearing(CallbackInfo ci) {
        showGlowing(Minecraft.m_91087_().f_91074_, new CallbackInfoReturnable<>("shouldEntityAppearGlowing", true));
    }

    private boolean isVampireHearingKeyHeld() {
        return HearingKeybind.VAMPIRE_HEARING_KEY.m_90857_();
    }
}
