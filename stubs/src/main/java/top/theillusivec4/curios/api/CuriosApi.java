// Stand-in for CuriosApi, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api;

import java.util.*;
import java.util.function.*;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
    public static ICuriosHelper getCuriosHelper() { return null; }
}
