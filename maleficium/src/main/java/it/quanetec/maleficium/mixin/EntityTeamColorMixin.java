/*
 * Overrides entity team colors on the client while the local player is any kind of vampire and
 * holds the vampire hearing key, tinting other living entities by species.
 */
package it.quanetec.maleficium.mixin;

import it.quanetec.maleficium.client.keybind.HearingKeybind;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class EntityTeamColorMixin {
    @Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
    public void getTeamColor(CallbackInfoReturnable<Integer> cir) {
        Minecraft mc = Minecraft.m_91087_();

        // Without a local player nothing is checked and the normal color is kept.
        if (mc.f_91074_ == null) return;

        if (SpeciesCheck.isAnyVampire(mc.f_91074_) && HearingKeybind.VAMPIRE_HEARING_KEY.m_90857_()) {
            Entity entity = (Entity) (Object) this;

            // The local player keeps its own color.
            if (entity == mc.f_91074_) return;

            if (entity instanceof LivingEntity livingEntity) {
                // Checks run in this order, so an entity that is both vampire and werewolf gets
                // red. Witches are colored only when they are players, and anything unmatched
                // keeps the normal color.
                if (SpeciesCheck.isAnyVampire(livingEntity)) {
                    cir.setReturnValue(0xFF0000);
                } else if (SpeciesCheck.isWerewolf(livingEntity)) {
                    cir.setReturnValue(0x8B4513);
                } else if (entity instanceof Player player && SpeciesCheck.isWitch(player)) {
                    cir.setReturnValue(0x800080);
                }
            }
        }
    }
}
