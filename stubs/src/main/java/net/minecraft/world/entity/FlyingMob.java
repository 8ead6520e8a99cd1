// Stand-in for FlyingMob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public abstract class FlyingMob extends Mob {
}
