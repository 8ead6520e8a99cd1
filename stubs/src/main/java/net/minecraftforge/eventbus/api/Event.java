// Stand-in for Event, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

public class Event {
    public void setCanceled(boolean a0) {  }
    public void setResult(Event.Result a0) {  }
    public enum Result {
        ALLOW, DENY;
    }
}
