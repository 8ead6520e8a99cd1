// Stand-in for MobCategory, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC;
}
