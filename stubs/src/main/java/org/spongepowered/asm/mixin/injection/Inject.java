// Stand-in for Mixin's Inject, so the mod builds and runs here; not the real class.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
    String[] method() default {};
    At[] at();
    boolean cancellable() default false;
    boolean remap() default true;
}
