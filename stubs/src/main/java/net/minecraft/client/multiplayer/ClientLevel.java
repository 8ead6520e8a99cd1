// Stand-in for ClientLevel, so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public Entity m_6815_(int a0) { return null; }
}
