// Stand-in for IForgeMobEffectInstance, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.extensions;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.ItemStack;

public interface IForgeMobEffectInstance {
    /**
     * Ignores the list; Forge stores it as the curative items.
     */
    default void setCurativeItems(List<ItemStack> a0) {  }
}
