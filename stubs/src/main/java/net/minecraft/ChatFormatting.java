// Stand-in for ChatFormatting, so the mod builds and runs here; not the real class.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum ChatFormatting {
    RED, STRIKETHROUGH;
}
