// Stand-in for WitherBoss, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.boss.wither;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.monster.Monster;

public class WitherBoss extends Monster {
}
