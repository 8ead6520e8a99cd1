// Stand-in for NeutralMob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public interface NeutralMob {
    default void m_21662_() {  }
    default void m_6925_(UUID a0) {  }
    default void m_7870_(int a0) {  }
}
