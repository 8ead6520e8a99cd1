// Stand-in for IConditionBuilder, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.crafting.conditions;

import java.util.*;
import java.util.function.*;

public interface IConditionBuilder {
}
