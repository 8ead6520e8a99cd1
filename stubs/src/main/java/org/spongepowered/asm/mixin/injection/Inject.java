// Stand-in for Inject, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection;

import java.util.*;
import java.util.function.*;

public @interface Inject {
    At[] at();
    boolean cancellable();
    String[] method();
    boolean remap();
}
