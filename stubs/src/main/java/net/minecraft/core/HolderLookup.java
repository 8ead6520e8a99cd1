// Stand-in for HolderLookup, so the mod builds and runs here; not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface HolderLookup {
    public interface Provider {
    }
}
