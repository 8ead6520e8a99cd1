// Stand-in for Curios' CuriosApi, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * Keeps each entity's curio slots in a weak map, which setEquippedCurio fills and
 * findEquippedCurio searches. Unlike Curios, which ignores unknown slot identifiers and
 * out-of-range indices, this stub accepts any identifier and pads the list with empty stacks until
 * the index fits.
 */
public final class CuriosApi {
    private static final ICuriosHelper HELPER = new Helper();

    @Deprecated
    public static ICuriosHelper getCuriosHelper() { return HELPER; }

    private static class Helper implements ICuriosHelper {
        private final Map<LivingEntity, Handler> handlers = new WeakHashMap<>();

        public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) {
            Handler handler = handlers.computeIfAbsent(entity, e -> new Handler());
            return LazyOptional.of(() -> handler);
        }

        public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
            Handler handler = handlers.get(entity);
            if (handler == null) return Optional.empty();
            for (Map.Entry<String, List<ItemStack>> slot : handler.slots.entrySet()) {
                List<ItemStack> stacks = slot.getValue();
                for (int i = 0; i < stacks.size(); i++) {
                    ItemStack stack = stacks.get(i);
                    if (stack != null && !stack.m_41619_() && stack.m_41720_() == item) return Optional.of(new ImmutableTriple<>(slot.getKey(), i, stack));
                }
            }
            return Optional.empty();
        }
    }

    private static class Handler implements ICuriosItemHandler {
        private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();

        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            List<ItemStack> stacks = slots.computeIfAbsent(identifier, id -> new ArrayList<>());
            while (stacks.size() <= index) stacks.add(ItemStack.f_41583_);
            stacks.set(index, stack);
        }
    }
}
