// Stand-in for Merchant, so the mod builds and runs here; not the real class.
package net.minecraft.world.item.trading;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;

public interface Merchant {
    default void m_7189_(Player a0) {  }
}
