// Stand-in for ICurioItem, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.*;

public interface ICurioItem {
}
