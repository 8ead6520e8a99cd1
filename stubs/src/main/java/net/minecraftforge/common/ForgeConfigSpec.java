// Stand-in for ForgeConfigSpec, so the mod builds and runs here; not the real class.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    public static class ConfigValue<T> {
        public T get() { return null; }
    }
}
