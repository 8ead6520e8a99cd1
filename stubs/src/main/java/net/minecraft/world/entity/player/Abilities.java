// Stand-in for Abilities, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;

public class Abilities {
    public boolean f_35937_;
}
