// Stand-in for MCA's VillagerEntityMCA, so the mod builds and runs here; not the real class.
package forge.net.mca.entity;

import forge.net.mca.entity.ai.BreedableRelationship;
import forge.net.mca.util.network.datasync.CDataParameter;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VillagerEntityMCA extends Villager {
    private final Map<CDataParameter<?>, Object> trackedValues = new HashMap<>();
    private final BreedableRelationship relations = new BreedableRelationship(this);

    public VillagerEntityMCA(EntityType<VillagerEntityMCA> type, Level level) {
        super(type, level);
    }

    public BreedableRelationship getRelationships() { return relations; }

    @SuppressWarnings("unchecked")
    public <T> T getTrackedValue(CDataParameter<T> param) {
        return (T) trackedValues.getOrDefault(param, param.getDefault());
    }

    public <T> void setTrackedValue(CDataParameter<T> param, T value) { trackedValues.put(param, value); }

    public void sendChatMessage(Component message, Entity receiver) {
        if (receiver instanceof Player player) player.m_5661_(Component.m_237113_(m_7755_().getString() + ": " + message.getString()), false);
    }

    /**
     * Ignores params and sends the id as literal text; real MCA translates the phrase.
     */
    public void sendChatMessage(Player target, String phraseId, Object... params) {
        sendChatMessage(Component.m_237113_(phraseId), target);
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().m_5776_()) relations.tick(f_19797_);
        super.m_8119_();
    }
}
