// Stand-in for Minecraft's Stat, so the mod builds and runs here; not the real class.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    protected Stat(StatType<T> type, T value) { this.type = type; this.value = value; }
}
