// Stand-in for BottleItem, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class BottleItem extends Item {
    public BottleItem(Item.Properties a0) { super(a0); }
}
