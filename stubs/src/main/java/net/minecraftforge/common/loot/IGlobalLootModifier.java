// Stand-in for IGlobalLootModifier, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.loot;

import java.util.*;
import java.util.function.*;

public interface IGlobalLootModifier {
}
