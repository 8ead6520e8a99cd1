// Stand-in for CriterionTriggerInstance, so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;

/**
 * Empty here, though the real interface declares methods.
 */
public interface CriterionTriggerInstance {
}
