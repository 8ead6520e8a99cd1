// Stand-in for Forge's NetworkDirection, so the mod builds and runs here; not the real class.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
