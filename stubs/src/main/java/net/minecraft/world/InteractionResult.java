// Stand-in for InteractionResult, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum InteractionResult {
    CONSUME, SUCCESS;
}
