// Stand-in for DamageType, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public record DamageType(String f_268677_) {
}
