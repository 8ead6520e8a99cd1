// Stand-in for MobEffectCategory, so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public enum MobEffectCategory {
    ;
}
