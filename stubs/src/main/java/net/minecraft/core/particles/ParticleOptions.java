// Stand-in for ParticleOptions, so the mod builds and runs here; not the real class.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public interface ParticleOptions {
}
