// Stand-in for DustParticleOptions, so the mod builds and runs here; not the real class.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public DustParticleOptions(Vector3f a0, float a1) {}
}
