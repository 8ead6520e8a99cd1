// Stand-in for PackOutput, so the mod builds and runs here; not the real class.
package net.minecraft.data;

import java.util.*;
import java.util.function.*;

public class PackOutput {
}
