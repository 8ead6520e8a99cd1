// Stand-in for IntegerProperty, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class IntegerProperty extends Property<Integer> {
}
