// Stand-in for Minecraft's Rarity, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC;
}
