// Stand-in for DataFixerUpper's K1, so the mod builds and runs here; not the real class.
package com.mojang.datafixers.kinds;

public interface K1 {
}
