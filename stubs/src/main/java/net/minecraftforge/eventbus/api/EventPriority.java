// Stand-in for Forge's EventPriority, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
