// Stand-in for Minecraft's ResourceLocationException, so the mod builds and runs here; not the real class.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
