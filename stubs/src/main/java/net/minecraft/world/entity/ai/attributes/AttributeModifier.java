// Stand-in for AttributeModifier, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeModifier {
    public enum Operation {
        MULTIPLY_TOTAL;
    }
}
