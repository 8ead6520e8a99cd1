// Stand-in for Minecraft's LootContextParamSets, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:block");
}
