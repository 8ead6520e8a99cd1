// Stand-in for CombatTracker, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public class CombatTracker {
    public void m_19296_() {  }
}
