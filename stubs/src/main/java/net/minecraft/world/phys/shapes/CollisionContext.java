// Stand-in for Minecraft's CollisionContext, so the mod builds and runs here; not the real class.
package net.minecraft.world.phys.shapes;

/**
 * Unlike Minecraft's, this declares no query methods.
 */
public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext m_82749_() { return EMPTY; }
}
