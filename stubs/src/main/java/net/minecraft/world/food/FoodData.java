// Stand-in for FoodData, so the mod builds and runs here; not the real class.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.*;

public class FoodData {
    public int m_38702_() { return 0; }
    public void m_38705_(int a0) {  }
    public void m_38717_(float a0) {  }
}
