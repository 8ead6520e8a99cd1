// Stand-in for ICuriosHelper, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.type.util;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.tuple.ImmutableTriple;

public interface ICuriosHelper {
    default Optional<ImmutableTriple<String,Integer,ItemStack>> findEquippedCurio(Item a0, LivingEntity a1) { return null; }
}
