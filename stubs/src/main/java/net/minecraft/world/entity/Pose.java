// Stand-in for Minecraft's Pose, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, SLEEPING, CROUCHING, DYING;
}
