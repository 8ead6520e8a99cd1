// Stand-in for Direction, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public enum Direction {
    ;
}
