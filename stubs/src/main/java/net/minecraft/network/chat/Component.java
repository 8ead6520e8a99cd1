// Stand-in for Component, so the mod builds and runs here; not the real class.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public interface Component {
    default String getString() { return null; }
    public static MutableComponent m_237113_(String a0) { return null; }
}
