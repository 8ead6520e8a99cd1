// Stand-in for AbstractVillager, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.npc;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.item.trading.Merchant;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    public boolean m_35306_() { return false; }
    public SimpleContainer m_35311_() { return null; }
}
