// Stand-in for Minecraft's Schedule, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.schedule;

public class Schedule {
    public static final Schedule f_38012_ = new Schedule();
    public static final Schedule f_38014_ = new Schedule();
}
