// Stand-in for IPlayerTemperatureModifier, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

import java.util.*;
import java.util.function.*;

public interface IPlayerTemperatureModifier {
}
