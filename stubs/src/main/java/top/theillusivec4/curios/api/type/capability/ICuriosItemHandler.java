// Stand-in for Curios' ICuriosItemHandler, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;

public interface ICuriosItemHandler {
    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
