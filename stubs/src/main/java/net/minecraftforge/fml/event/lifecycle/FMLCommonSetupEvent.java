// Stand-in for Forge's FMLCommonSetupEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
