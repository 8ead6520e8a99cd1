// Stand-in for BlockEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.event.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public BlockPos getPos() { return null; }
    public BlockState getState() { return null; }
    public static class BreakEvent extends BlockEvent {
        public Player getPlayer() { return null; }
    }
}
