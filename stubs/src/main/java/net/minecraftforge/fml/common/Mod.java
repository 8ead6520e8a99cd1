// Stand-in for Mod, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.common;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    public @interface EventBusSubscriber {
        Mod.EventBusSubscriber.Bus bus();
        String modid();
        Dist[] value();
        public enum Bus {
            MOD;
        }
    }
}
