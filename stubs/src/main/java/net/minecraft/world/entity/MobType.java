// Stand-in for MobType, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class MobType {
    public static MobType f_21641_;
}
