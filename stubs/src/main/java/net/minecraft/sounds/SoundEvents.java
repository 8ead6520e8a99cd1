// Stand-in for Minecraft's SoundEvents, so the mod builds and runs here; not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Only seven of Minecraft's sound events exist in this stub; the real class's other fields are
 * absent.
 */
public class SoundEvents {
    public static final SoundEvent f_11874_ = of("item.firecharge.use");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_12049_ = of("entity.illusioner.cast_spell");
    public static final SoundEvent f_12473_ = of("entity.snowball.throw");
    public static final SoundEvent f_12563_ = of("entity.wither.spawn");
    public static final SoundEvent f_12275_ = of("entity.player.levelup");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");

    private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
