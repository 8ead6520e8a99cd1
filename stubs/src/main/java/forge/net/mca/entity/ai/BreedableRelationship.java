// Stand-in for BreedableRelationship, so the mod builds and runs here; not the real class.
package forge.net.mca.entity.ai;

import java.util.*;
import java.util.function.*;
import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.util.network.datasync.CDataParameter;
import net.minecraft.world.entity.Entity;

public class BreedableRelationship {
    public static CDataParameter<Boolean> IS_PROCREATING;
    public VillagerEntityMCA entity;
    public Optional<Entity> getPartner() { return null; }
    public Pregnancy getPregnancy() { return null; }
    public boolean isProcreating() { return false; }
    public void startProcreating(long a0) {  }
    public void tick(int a0) {  }
}
