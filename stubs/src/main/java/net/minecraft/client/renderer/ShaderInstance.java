// Stand-in for ShaderInstance, so the mod builds and runs here; not the real class.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public class ShaderInstance {
}
