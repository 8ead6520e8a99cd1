// Stand-in for LogUtils, so the mod builds and runs here; not the real class.
package com.mojang.logging;

import java.util.*;
import java.util.function.*;
import org.slf4j.Logger;

public class LogUtils {
    public static Logger getLogger() { return null; }
}
