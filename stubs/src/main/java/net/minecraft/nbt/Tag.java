// Stand-in for Tag, so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public interface Tag {
}
