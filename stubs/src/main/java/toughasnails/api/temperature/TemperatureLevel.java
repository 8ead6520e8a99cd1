// Stand-in for TemperatureLevel, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import java.util.*;
import java.util.function.*;

public enum TemperatureLevel {
    NEUTRAL;
}
