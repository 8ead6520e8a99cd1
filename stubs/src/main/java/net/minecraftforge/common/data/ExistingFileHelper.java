// Stand-in for Forge's ExistingFileHelper, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
