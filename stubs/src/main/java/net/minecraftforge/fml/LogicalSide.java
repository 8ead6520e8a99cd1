// Stand-in for Forge's LogicalSide, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
