// Stand-in for Blocks, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class Blocks {
    public static Block f_152480_;
    public static Block f_50016_;
    public static Block f_50083_;
}
