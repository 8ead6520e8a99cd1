// Stand-in for ExistingFileHelper, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.data;

import java.util.*;
import java.util.function.*;

public class ExistingFileHelper {
}
