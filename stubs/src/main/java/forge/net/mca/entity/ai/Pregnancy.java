// Stand-in for MCA's Pregnancy, so the mod builds and runs here; not the real class.
package forge.net.mca.entity.ai;

import forge.net.mca.entity.VillagerEntityMCA;
import net.minecraft.world.entity.Entity;

public class Pregnancy {
    private final VillagerEntityMCA mother;
    private boolean pregnant;
    private int babyAge;

    public Pregnancy(VillagerEntityMCA mother) { this.mother = mother; }

    public boolean isPregnant() { return pregnant; }

    public void setPregnant(boolean pregnant) { this.pregnant = pregnant; }

    public int getBabyAge() { return babyAge; }

    public void setBabyAge(int age) { this.babyAge = age; }

    public void tick() {
        if (pregnant) babyAge++;
    }

    public boolean tryStartGestation() {
        if (pregnant || mother.getRelationships().getPartner().isEmpty()) return false;
        procreate(mother.getRelationships().getPartner().get());
        return true;
    }

    public void procreate(Entity spouse) {
        pregnant = true;
        babyAge = 0;
    }
}
