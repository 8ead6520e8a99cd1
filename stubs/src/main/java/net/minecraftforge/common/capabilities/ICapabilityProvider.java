// Stand-in for ICapabilityProvider, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    <T> LazyOptional<T> getCapability(Capability<T> a0);
}
