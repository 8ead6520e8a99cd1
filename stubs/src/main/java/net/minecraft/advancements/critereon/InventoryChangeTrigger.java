// Stand-in for Minecraft's InventoryChangeTrigger, so the mod builds and runs here; not the real class.
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.CriterionTriggerInstance;

public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemPredicate[] predicates;

        public TriggerInstance(ItemPredicate[] predicates) { this.predicates = predicates; }

        public static InventoryChangeTrigger.TriggerInstance m_43199_(ItemPredicate... predicates) { return new TriggerInstance(predicates); }

        public ItemPredicate[] predicates() { return predicates; }
    }
}
