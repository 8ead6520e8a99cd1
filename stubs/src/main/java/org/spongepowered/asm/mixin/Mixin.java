// Stand-in for Mixin, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin;

import java.util.*;
import java.util.function.*;

public @interface Mixin {
    boolean remap();
    Class<?>[] value();
}
