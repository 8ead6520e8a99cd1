// Stand-in for CommandSyntaxException, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.exceptions;

import java.util.*;
import java.util.function.*;

public class CommandSyntaxException extends Exception {
}
