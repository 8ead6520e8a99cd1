// Stand-in for SoundSource, so the mod builds and runs here; not the real class.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

/**
 * Only two of the real categories.
 */
public enum SoundSource {
    NEUTRAL, PLAYERS;
}
