// Stand-in for Mixin's CallbackInfoReturnable, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) { super(name, cancellable); }

    public R getReturnValue() { return returnValue; }

    public void setReturnValue(R value) {
        cancel();
        returnValue = value;
    }
}
