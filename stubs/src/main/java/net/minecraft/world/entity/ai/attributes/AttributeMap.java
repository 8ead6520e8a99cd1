// Stand-in for AttributeMap, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeMap {
    public boolean m_22171_(Attribute a0) { return false; }
}
