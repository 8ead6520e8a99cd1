// Stand-in for DataFixerUpper's Applicative, so the mod builds and runs here; not the real class.
package com.mojang.datafixers.kinds;

/**
 * Empty here; the real interface declares point and ap methods.
 */
public interface Applicative<F extends K1, Mu extends K1> {
}
