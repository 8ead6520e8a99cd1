// Stand-in for DataFixerUpper's App, so the mod builds and runs here; not the real class.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
