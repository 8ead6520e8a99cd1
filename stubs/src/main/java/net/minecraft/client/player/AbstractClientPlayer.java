// Stand-in for AbstractClientPlayer, so the mod builds and runs here; not the real class.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
}
