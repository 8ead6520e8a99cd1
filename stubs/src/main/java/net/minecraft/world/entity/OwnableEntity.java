// Stand-in for OwnableEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public interface OwnableEntity {
    default LivingEntity m_269323_() { return null; }
}
