// Stand-in for AdvancementList, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;

public class AdvancementList {
    public Advancement m_139337_(ResourceLocation a0) { return null; }
}
