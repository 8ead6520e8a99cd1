// Stand-in for TieredItem, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties p) { super(p); }
}
