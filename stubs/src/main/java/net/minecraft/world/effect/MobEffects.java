// Stand-in for MobEffects, so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffects {
    public static MobEffect f_19597_;
    public static MobEffect f_19599_;
    public static MobEffect f_19603_;
    public static MobEffect f_19605_;
    public static MobEffect f_19610_;
    public static MobEffect f_19613_;
}
