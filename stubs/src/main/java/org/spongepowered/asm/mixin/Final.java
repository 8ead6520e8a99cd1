// Stand-in for Final, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin;

import java.util.*;
import java.util.function.*;

public @interface Final {
}
