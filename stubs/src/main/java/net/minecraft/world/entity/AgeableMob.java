// Stand-in for AgeableMob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public abstract class AgeableMob extends PathfinderMob {
}
