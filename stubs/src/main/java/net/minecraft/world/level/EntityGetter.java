// Stand-in for Minecraft's EntityGetter, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    List<? extends Player> m_6907_();
    default List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6443_(Entity.class, box, e -> e != except && filter.test(e)); }
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
}
