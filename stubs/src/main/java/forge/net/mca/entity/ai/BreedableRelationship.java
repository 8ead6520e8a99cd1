// Stand-in for MCA's BreedableRelationship, so the mod builds and runs here; not the real class.
package forge.net.mca.entity.ai;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.item.SpecialCaseGift;
import forge.net.mca.util.network.datasync.CDataParameter;
import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class BreedableRelationship {
    private static final CDataParameter<Boolean> IS_PROCREATING = new CDataParameter<>("isProcreating", false);
    protected final VillagerEntityMCA entity;
    private final Pregnancy pregnancy;
    private Entity partner;
    private int procreateTick = -1;

    public BreedableRelationship(VillagerEntityMCA entity) {
        this.entity = entity;
        this.pregnancy = new Pregnancy(entity);
    }

    public Optional<Entity> getPartner() { return Optional.ofNullable(partner); }

    public void marry(Entity spouse) { this.partner = spouse; }

    public Pregnancy getPregnancy() { return pregnancy; }

    public boolean isProcreating() { return entity.getTrackedValue(IS_PROCREATING); }

    public void startProcreating(long time) {
        procreateTick = 60;
        entity.setTrackedValue(IS_PROCREATING, true);
    }

    public void tick(int age) {
        if (age % 20 == 0) pregnancy.tick();
        if (!isProcreating()) return;
        if (procreateTick > 0) {
            procreateTick--;
        } else {
            getPartner().ifPresent(spouse -> {
                pregnancy.procreate(spouse);
                entity.setTrackedValue(IS_PROCREATING, false);
            });
        }
    }

    public void giveGift(ServerPlayer player) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) return;
        if (stack.m_41720_() instanceof SpecialCaseGift gift) {
            if (gift.handle(player, entity)) stack.m_41774_(1);
            return;
        }
        if (!entity.m_35311_().m_19183_(stack)) {
            entity.sendChatMessage(player, "villager.inventory.full");
            return;
        }
        entity.m_35311_().m_19173_(new ItemStack(stack.m_41720_()));
        stack.m_41774_(1);
    }
}
