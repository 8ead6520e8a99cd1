// Stand-in for CDataParameter, so the mod builds and runs here; not the real class.
package forge.net.mca.util.network.datasync;

import java.util.*;
import java.util.function.*;

public class CDataParameter<T> {
}
