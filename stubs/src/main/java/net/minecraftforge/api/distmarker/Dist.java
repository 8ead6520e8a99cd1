// Stand-in for Dist, so the mod builds and runs here; not the real class.
package net.minecraftforge.api.distmarker;

import java.util.*;
import java.util.function.*;

public enum Dist {
    CLIENT;
}
