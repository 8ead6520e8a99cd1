// Stand-in for SwordItem, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class SwordItem extends TieredItem {
    public SwordItem(Tier a0, int a1, float a2, Item.Properties a3) { super(a0, a3); }
}
