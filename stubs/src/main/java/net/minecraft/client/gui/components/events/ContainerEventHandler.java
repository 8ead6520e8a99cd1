// Stand-in for ContainerEventHandler, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.components.events;

import java.util.*;
import java.util.function.*;

public interface ContainerEventHandler {
    default boolean m_6050_(double a0, double a1, double a2) { return false; }
    default boolean m_6348_(double a0, double a1, int a2) { return false; }
    default boolean m_6375_(double a0, double a1, int a2) { return false; }
    default boolean m_7920_(int a0, int a1, int a2) { return false; }
}
