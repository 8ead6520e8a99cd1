// Stand-in for TANEffects, so the mod builds and runs here; not the real class.
package toughasnails.api.potion;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.effect.MobEffect;

public class TANEffects {
    public static MobEffect THIRST;
}
