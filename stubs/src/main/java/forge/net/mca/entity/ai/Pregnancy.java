// Stand-in for Pregnancy, so the mod builds and runs here; not the real class.
package forge.net.mca.entity.ai;

import java.util.*;
import java.util.function.*;
import forge.net.mca.entity.VillagerEntityMCA;
import net.minecraft.world.entity.Entity;

public class Pregnancy {
    public boolean isPregnant() { return false; }
    public VillagerEntityMCA mother;
    public void procreate(Entity a0) {  }
    public void setBabyAge(int a0) {  }
    public void setPregnant(boolean a0) {  }
    public void tick() {  }
    public boolean tryStartGestation() { return false; }
}
