// Stand-in for CommandContext, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.context;

import java.util.*;
import java.util.function.*;

public class CommandContext<S> {
    public S getSource() { return null; }
}
