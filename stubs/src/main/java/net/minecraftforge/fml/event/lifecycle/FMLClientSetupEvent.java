// Stand-in for Forge's FMLClientSetupEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
