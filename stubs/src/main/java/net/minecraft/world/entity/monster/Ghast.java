// Stand-in for Ghast, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.FlyingMob;

public class Ghast extends FlyingMob implements Enemy {
}
