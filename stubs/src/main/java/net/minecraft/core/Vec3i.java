// Stand-in for Vec3i, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class Vec3i {
}
