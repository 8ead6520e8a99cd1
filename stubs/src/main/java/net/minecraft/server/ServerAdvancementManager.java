// Stand-in for ServerAdvancementManager, so the mod builds and runs here; not the real class.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Advancement m_136041_(ResourceLocation a0) { return null; }
}
