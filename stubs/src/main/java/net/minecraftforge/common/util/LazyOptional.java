// Stand-in for Forge's LazyOptional, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier::get); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T get() {
        // A null from the supplier reads as empty here and is asked for again on the next call,
        // unlike Forge, which throws IllegalStateException.
        if (value == null && supplier != null) value = supplier.get();
        return value;
    }
    public boolean isPresent() { return get() != null; }
    public void ifPresent(NonNullConsumer<? super T> consumer) { if (get() != null) consumer.accept(get()); }
    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> f) {
        T v = get();
        if (v == null) return empty();
        U u = f.apply(v);
        return new LazyOptional<>(() -> u);
    }
    public T orElse(T other) { return get() != null ? get() : other; }
}
