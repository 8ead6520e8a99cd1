// Stand-in for Warden, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster.warden;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.monster.Monster;

public class Warden extends Monster {
}
