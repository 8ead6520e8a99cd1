// Stand-in for GameRenderer, so the mod builds and runs here; not the real class.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public class GameRenderer {
    public static ShaderInstance m_172811_() { return null; }
}
