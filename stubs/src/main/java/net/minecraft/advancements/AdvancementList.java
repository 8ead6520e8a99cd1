// Stand-in for Minecraft's AdvancementList, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }
    public Advancement m_139337_(ResourceLocation id) { return advancements.get(id); }
    public Collection<Advancement> m_139344_() { return advancements.values(); }
}
