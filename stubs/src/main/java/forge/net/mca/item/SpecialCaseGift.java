// Stand-in for MCA's SpecialCaseGift, so the mod builds and runs here; not the real class.
package forge.net.mca.item;

import forge.net.mca.entity.VillagerEntityMCA;
import net.minecraft.server.level.ServerPlayer;

public interface SpecialCaseGift {
    boolean handle(ServerPlayer player, VillagerEntityMCA villager);
}
