// Stand-in for DataProvider, so the mod builds and runs here; not the real class.
package net.minecraft.data;

import java.util.*;
import java.util.function.*;

public interface DataProvider {
}
