// Stand-in for RegisterKeyMappingsEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping a0) {  }
}
