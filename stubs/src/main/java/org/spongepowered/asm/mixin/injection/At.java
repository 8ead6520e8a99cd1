// Stand-in for At, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection;

import java.util.*;
import java.util.function.*;

public @interface At {
    String value();
}
