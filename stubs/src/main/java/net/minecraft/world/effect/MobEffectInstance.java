// Stand-in for MobEffectInstance, so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.ItemStack;

public class MobEffectInstance {
    public MobEffectInstance(MobEffect a0, int a1, int a2, boolean a3, boolean a4, boolean a5) {}
    public MobEffectInstance(MobEffect a0, int a1, int a2) {}
    public MobEffectInstance(MobEffect a0, int a1, int a2, boolean a3, boolean a4) {}
    public MobEffect m_19544_() { return null; }
    public int m_19557_() { return 0; }
    public int m_19564_() { return 0; }
    public boolean m_19572_() { return false; }
    public void setCurativeItems(List<ItemStack> a0) {  }
}
