// Stand-in for Forge's RegisterCapabilitiesEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    // A capability exists from its CapabilityManager.get on; registering has nothing left to do here.
    public <T> void register(Class<T> type) {}
}
