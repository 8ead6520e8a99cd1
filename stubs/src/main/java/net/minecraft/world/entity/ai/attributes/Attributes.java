// Stand-in for Attributes, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class Attributes {
    public static Attribute f_22276_;
    public static Attribute f_22279_;
    public static Attribute f_22281_;
}
