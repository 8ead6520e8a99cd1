// Stand-in for Wolf, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.animal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.TamableAnimal;

public class Wolf extends TamableAnimal {
}
