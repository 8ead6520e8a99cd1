// Stand-in for EntitySelector, so the mod builds and runs here; not the real class.
package net.minecraft.commands.arguments.selector;

import java.util.*;
import java.util.function.*;

public class EntitySelector {
}
