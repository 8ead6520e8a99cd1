// Stand-in for SoundEvents, so the mod builds and runs here; not the real class.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public class SoundEvents {
    public static SoundEvent f_11874_;
    public static SoundEvent f_11937_;
    public static SoundEvent f_12049_;
    public static SoundEvent f_12473_;
    public static SoundEvent f_12563_;
}
