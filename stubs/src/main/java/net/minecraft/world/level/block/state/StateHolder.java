// Stand-in for StateHolder, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O,S> {
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> a0, V a1) { return null; }
}
