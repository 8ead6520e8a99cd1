// Stand-in for ForgeCapabilities, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static Capability<IItemHandler> ITEM_HANDLER;
}
