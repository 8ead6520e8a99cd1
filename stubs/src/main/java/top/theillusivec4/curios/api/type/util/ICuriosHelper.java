// Stand-in for Curios' ICuriosHelper, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public interface ICuriosHelper {
    LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity);

    @Deprecated
    Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity);
}
