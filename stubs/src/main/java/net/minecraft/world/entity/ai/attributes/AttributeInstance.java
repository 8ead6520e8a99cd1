// Stand-in for AttributeInstance, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeInstance {
}
