// Stand-in for Allay, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.animal.allay;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.PathfinderMob;

public class Allay extends PathfinderMob {
}
