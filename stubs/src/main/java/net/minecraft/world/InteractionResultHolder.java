// Stand-in for InteractionResultHolder, so the mod builds and runs here; not the real class.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> m_19092_(T a0, boolean a1) { return null; }
    public static <T> InteractionResultHolder<T> m_19096_(T a0) { return null; }
    public static <T> InteractionResultHolder<T> m_19098_(T a0) { return null; }
}
