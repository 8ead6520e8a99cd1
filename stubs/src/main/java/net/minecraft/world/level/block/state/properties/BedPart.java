// Stand-in for BedPart, so the mod builds and runs here; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.StringRepresentable;

public enum BedPart implements StringRepresentable {
    HEAD;
}
