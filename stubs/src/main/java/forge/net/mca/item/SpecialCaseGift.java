// Stand-in for SpecialCaseGift, so the mod builds and runs here; not the real class.
package forge.net.mca.item;

import java.util.*;
import java.util.function.*;
import forge.net.mca.entity.VillagerEntityMCA;
import net.minecraft.server.level.ServerPlayer;

public interface SpecialCaseGift {
    default boolean handle(ServerPlayer a0, VillagerEntityMCA a1) { return false; }
}
