// Stand-in for Path, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;

public class Path {
}
