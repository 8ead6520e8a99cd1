// Stand-in for Minecraft's RestrictSunGoal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RestrictSunGoal extends Goal {
    private final PathfinderMob mob;

    public RestrictSunGoal(PathfinderMob mob) { this.mob = mob; }

    /**
     * Minecraft's goal also checks the head slot and makes navigation avoid sun; this one only
     * reports daytime.
     */
    public boolean m_8036_() { return mob.m_9236_().m_46461_(); }
}
