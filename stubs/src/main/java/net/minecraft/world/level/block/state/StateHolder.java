// Stand-in for Minecraft's StateHolder, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;
import java.util.HashMap;
import java.util.Map;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { f_61112_ = owner; this.values = values; }
    protected abstract S create(Map<Property<?>, Comparable<?>> values);
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A property the state lacks yields its first possible value here, where Minecraft throws
        // IllegalArgumentException.
        Comparable<?> v = values.get(property);
        return v != null ? (T) v : property.m_6908_().iterator().next();
    }
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return create(copy);
    }
    @Override public boolean equals(Object o) { return o instanceof StateHolder<?, ?> s && s.f_61112_ == f_61112_ && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(f_61112_) * 31 + values.hashCode(); }
    @Override public String toString() { return f_61112_ + (values.isEmpty() ? "" : values.toString()); }
}
