// Stand-in for Minecraft's Advancement, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Advancement parent;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, Advancement parent, String[][] requirements) { this.id = id; this.parent = parent; this.requirements = requirements; }
    public ResourceLocation m_138327_() { return id; }
    public Advancement m_138319_() { return parent; }
    public String[][] m_138329_() { return requirements; }
    @Override public String toString() { return "SimpleAdvancement{id=" + id + "}"; }
}
