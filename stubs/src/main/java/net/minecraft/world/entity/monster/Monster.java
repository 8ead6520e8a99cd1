// Stand-in for Monster, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.PathfinderMob;

public abstract class Monster extends PathfinderMob implements Enemy {
}
