// Stand-in for Command, so the mod builds and runs here; not the real class.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public interface Command<S> {
}
