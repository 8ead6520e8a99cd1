// Stand-in for EnderDragon, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.boss.enderdragon;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;

public class EnderDragon extends Mob implements Enemy {
}
