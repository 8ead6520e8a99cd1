// Stand-in for Minecraft's BottleItem, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

public class BottleItem extends Item {
    public BottleItem(Item.Properties properties) { super(properties); }
}
