// Stand-in for LookControl, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.control;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;

public class LookControl {
    public void m_24960_(Entity a0, float a1, float a2) {  }
}
