// Stand-in for Forge's INBTSerializable, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
    T serializeNBT();
    void deserializeNBT(T tag);
}
