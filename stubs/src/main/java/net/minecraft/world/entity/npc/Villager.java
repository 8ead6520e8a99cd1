// Stand-in for Villager, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.npc;

import java.util.*;
import java.util.function.*;

public class Villager extends AbstractVillager {
}
