// Stand-in for Minecraft's AttributeMap, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    public void add(Attribute attribute, double baseValue) { attributes.put(attribute, new AttributeInstance(attribute, baseValue)); }

    public AttributeInstance m_22146_(Attribute attribute) { return attributes.get(attribute); }
    public boolean m_22171_(Attribute attribute) { return attributes.containsKey(attribute); }
    public double m_22181_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
}
