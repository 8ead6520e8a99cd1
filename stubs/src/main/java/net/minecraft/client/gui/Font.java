// Stand-in for Font, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class Font {
    public int m_92895_(String a0) { return 0; }
}
