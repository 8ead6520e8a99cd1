// Stand-in for NamedGuiOverlay, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id, Object overlay) {
    public ResourceLocation id() { return null; }
}
