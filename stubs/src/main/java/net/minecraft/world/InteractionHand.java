// Stand-in for InteractionHand, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND;
}
