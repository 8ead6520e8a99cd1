// Stand-in for RenderGuiOverlayEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
    public NamedGuiOverlay getOverlay() { return null; }
    public static class Pre extends RenderGuiOverlayEvent {
    }
}
