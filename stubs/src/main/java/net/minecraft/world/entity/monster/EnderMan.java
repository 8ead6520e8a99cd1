// Stand-in for EnderMan, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.NeutralMob;

public class EnderMan extends Monster implements NeutralMob {
}
