// Stand-in for PlayerAdvancements, so the mod builds and runs here; not the real class.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    public boolean m_135988_(Advancement a0, String a1) { return false; }
    public AdvancementProgress m_135996_(Advancement a0) { return null; }
}
