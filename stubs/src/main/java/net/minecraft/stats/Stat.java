// Stand-in for Stat, so the mod builds and runs here; not the real class.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;

public class Stat<T> {
}
