// Stand-in for Minecraft's ContainerEventHandler, so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.components.events;

/**
 * Always false; Minecraft forwards to children.
 */
public interface ContainerEventHandler {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    default boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean m_7920_(int keyCode, int scanCode, int modifiers) { return false; }
}
