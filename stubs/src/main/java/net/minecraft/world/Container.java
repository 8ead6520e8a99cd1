// Stand-in for Container, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.Item;

public interface Container {
    default boolean m_18949_(Set<Item> a0) { return false; }
}
