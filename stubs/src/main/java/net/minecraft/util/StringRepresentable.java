// Stand-in for StringRepresentable, so the mod builds and runs here; not the real class.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public interface StringRepresentable {
}
