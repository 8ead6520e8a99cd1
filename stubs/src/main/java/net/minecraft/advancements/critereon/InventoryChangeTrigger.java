// Stand-in for InventoryChangeTrigger, so the mod builds and runs here; not the real class.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.CriterionTriggerInstance;

public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
    }
}
