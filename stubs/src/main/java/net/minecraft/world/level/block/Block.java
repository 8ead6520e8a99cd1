// Stand-in for Block, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public BlockState m_49966_() { return null; }
    public Item m_5456_() { return null; }
}
