// Stand-in for SoundEvent, so the mod builds and runs here; not the real class.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    public static SoundEvent m_262824_(ResourceLocation a0) { return null; }
}
