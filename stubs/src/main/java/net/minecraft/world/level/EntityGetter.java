// Stand-in for EntityGetter, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    default <T extends Entity> List<T> m_45976_(Class<T> a0, AABB a1) { return null; }
    default <T extends Entity> List<T> m_6443_(Class<T> a0, AABB a1, Predicate<? super T> a2) { return null; }
    default List<? extends Player> m_6907_() { return null; }
}
