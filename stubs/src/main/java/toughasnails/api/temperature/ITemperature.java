// Stand-in for ITemperature, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import java.util.*;
import java.util.function.*;

public interface ITemperature {
    default int getHyperthermiaTicks() { return 0; }
    default TemperatureLevel getLevel() { return null; }
    default TemperatureLevel getTargetLevel() { return null; }
    default void setHyperthermiaTicks(int a0) {  }
    default void setLevel(TemperatureLevel a0) {  }
    default void setTargetLevel(TemperatureLevel a0) {  }
}
