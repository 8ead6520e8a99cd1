// Stand-in for VillagerEntityMCA, so the mod builds and runs here; not the real class.
package forge.net.mca.entity;

import java.util.*;
import java.util.function.*;
import forge.net.mca.entity.ai.BreedableRelationship;
import forge.net.mca.util.network.datasync.CDataParameter;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class VillagerEntityMCA {
    public void die(DamageSource a0) {  }
    public BreedableRelationship getRelationships() { return null; }
    public void sendChatMessage(Component a0, Entity a1) {  }
    public void sendChatMessage(Player a0, String a1, Object... a2) {  }
    public <T> void setTrackedValue(CDataParameter<T> a0, T a1) {  }
}
