// Stand-in for CallbackInfo, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection.callback;

import java.util.*;
import java.util.function.*;

public class CallbackInfo {
    public void cancel() {  }
}
