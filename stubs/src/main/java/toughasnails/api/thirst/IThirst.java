// Stand-in for IThirst, so the mod builds and runs here; not the real class.
package toughasnails.api.thirst;

import java.util.*;
import java.util.function.*;

public interface IThirst {
    default float getExhaustion() { return 0; }
    default float getHydration() { return 0; }
    default int getThirst() { return 0; }
    default int getTickTimer() { return 0; }
    default void setExhaustion(float a0) {  }
    default void setHydration(float a0) {  }
    default void setThirst(int a0) {  }
    default void setTickTimer(int a0) {  }
}
