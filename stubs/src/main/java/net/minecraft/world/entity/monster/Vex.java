// Stand-in for Vex, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;

public class Vex extends Monster {
}
