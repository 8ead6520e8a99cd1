// Stand-in for Mojang's Window, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * Always 854 by 480 here; the real Window reports the game window's current size.
     */
    public int m_85445_() { return 854; }
    public int m_85446_() { return 480; }
}
