// Stand-in for Property, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public abstract class Property<T extends Comparable<T>> {
}
