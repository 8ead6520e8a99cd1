// Stand-in for GlobalLootModifierProvider, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.data;

import java.util.*;
import java.util.function.*;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    public GlobalLootModifierProvider(PackOutput a0, String a1) {}
    public <T extends IGlobalLootModifier> void add(String a0, T a1) {  }
    public void start() {  }
}
