// Stand-in for Capability, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public class Capability<T> {
}
