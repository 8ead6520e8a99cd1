// Stand-in for Minecraft's LootContextParamSet, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String name;

    public LootContextParamSet(String name) { this.name = name; }

    public String name() { return name; }
}
