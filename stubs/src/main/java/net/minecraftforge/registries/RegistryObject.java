// Stand-in for RegistryObject, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    public T get() { return null; }
}
