/*
 * Stores a mob's current and maximum blood as floats, keeps blood inside 0..max on every write,
 * and exposes itself through the BLOOD capability. It is saved with the mob as a compound tag
 * holding "blood" and "maxBlood".
 */
package it.quanetec.maleficium.capability.blood;

import it.quanetec.maleficium.capability.ModCapabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

// Blood of a mob and its maximum; it is also its own provider, saved with the mob.
public class BloodCapability implements ICapabilitySerializable<CompoundTag> {
    /**
     * One LazyOptional for the object's whole lifetime, handed out on every BLOOD lookup.
     */
    private final LazyOptional<BloodCapability> holder = LazyOptional.of(() -> this);
    private float blood;
    /**
     * Both start at 0, so a new pool holds nothing until a maximum is set; calling setBlood before
     * setMaxBlood clamps the value to 0.
     */
    private float maxBlood;

    public static LazyOptional<BloodCapability> getBloodCapability(LivingEntity entity) {
        return entity.getCapability(ModCapabilities.BLOOD);
    }

    public float getBlood() {
        return blood;
    }

    // Kept within 0..max.
    public void setBlood(float blood) {
        // Example: with max 10, setBlood(12) stores 10 and setBlood(-3) stores 0.
        this.blood = Math.max(0f, Math.min(blood, maxBlood));
    }

    public float getMaxBlood() {
        return maxBlood;
    }

    // Lowering the maximum also lowers the blood above it.
    public void setMaxBlood(float maxBlood) {
        this.maxBlood = Math.max(0f, maxBlood);
        // Example: with blood 8, setMaxBlood(5) leaves max 5 and blood 5; a negative maximum
        // becomes 0 and empties the pool.
        this.blood = Math.min(this.blood, this.maxBlood);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Returns the holder only when cap is BLOOD and an empty optional otherwise; the side is
        // ignored.
        return ModCapabilities.BLOOD.orEmpty(cap, holder);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Written as doubles; deserializeNBT casts them back to float.
        tag.m_128347_("blood", blood);
        tag.m_128347_("maxBlood", maxBlood);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Max goes first because setBlood clamps to the current maximum; in the reverse order the
        // saved blood would be clamped to 0 on a new capability.
        setMaxBlood((float) tag.m_128459_("maxBlood"));
        setBlood((float) tag.m_128459_("blood"));
    }
}
