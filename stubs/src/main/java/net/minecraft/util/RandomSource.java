// Stand-in for Minecraft's RandomSource, so the mod builds and runs here; not the real class.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    static RandomSource m_216335_(long seed) { return new Java(new Random(seed)); }
    float m_188501_();
    int m_188503_(int bound);
    double m_188500_();

    record Java(Random random) implements RandomSource {
        public float m_188501_() { return random.nextFloat(); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public double m_188500_() { return random.nextDouble(); }
    }
}
