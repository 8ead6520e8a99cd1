// Stand-in for ClientAdvancements, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

public class ClientAdvancements {
    public Advancement f_104392_;
    public AdvancementList m_104396_() { return null; }
    public Map<Advancement,AdvancementProgress> progress;
}
