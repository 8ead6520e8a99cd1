// Stand-in for Minecraft's MobEffectCategory, so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL;
}
