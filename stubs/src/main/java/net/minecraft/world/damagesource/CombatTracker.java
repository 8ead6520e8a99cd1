// Stand-in for Minecraft's CombatTracker, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

public class CombatTracker {
    /**
     * Does nothing here, unlike Minecraft's.
     */
    public void m_19296_() { }
}
