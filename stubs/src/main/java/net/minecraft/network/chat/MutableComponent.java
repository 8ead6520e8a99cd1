// Stand-in for MutableComponent, so the mod builds and runs here; not the real class.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public MutableComponent m_130944_(ChatFormatting... a0) { return this; }
}
