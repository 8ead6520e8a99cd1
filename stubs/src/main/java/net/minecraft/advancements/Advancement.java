// Stand-in for Advancement, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    public ResourceLocation m_138327_() { return null; }
}
