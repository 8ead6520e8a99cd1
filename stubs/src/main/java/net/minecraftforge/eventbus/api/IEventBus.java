// Stand-in for IEventBus, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

public interface IEventBus {
    default void register(Object a0) {  }
}
