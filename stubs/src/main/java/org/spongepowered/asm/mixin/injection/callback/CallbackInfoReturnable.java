// Stand-in for CallbackInfoReturnable, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection.callback;

import java.util.*;
import java.util.function.*;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    public void setReturnValue(R a0) {  }
}
