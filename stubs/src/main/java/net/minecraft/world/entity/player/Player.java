// Stand-in for Minecraft's Player, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_21204_().add(Attributes.f_22281_, 1.0D);
        height = 1.8F;
    }

    public void m_8119_() {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public float m_20192_() { return 1.62F; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_5833_() { return false; }
    public void m_36246_(Stat<?> stat) { }
    public void m_5661_(Component message, boolean actionBar) { }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    /**
     * Damage is only the attribute value plus a sword's bonus; Minecraft's attack also scales it
     * by the attack cooldown and adds critical hits, enchantment effects and knockback.
     */
    public void m_5706_(Entity target) {
        ItemStack weapon = m_21205_();
        float damage = (float) m_21133_(Attributes.f_22281_) + (weapon.m_41720_() instanceof net.minecraft.world.item.SwordItem sword ? sword.m_43299_() : 0);
        if (target.m_6469_(m_269291_().m_269333_(this), damage)) {
            m_21335_(target);
            if (target instanceof LivingEntity living && !weapon.m_41619_()) weapon.m_41640_(living, this);
        }
    }

    /**
     * Only the time of day, or the event's result, decides here; Minecraft also refuses sleep when
     * the bed is too far away or blocked, or when monsters are near.
     */
    public boolean m_7720_(BlockPos pos) {
        SleepingTimeCheckEvent check = new SleepingTimeCheckEvent(this, Optional.of(pos));
        post(check);
        boolean allowed = check.getResult() == Event.Result.DEFAULT ? !m_9236_().m_46461_() : check.getResult() == Event.Result.ALLOW;
        if (allowed) m_5802_(pos);
        return allowed;
    }

    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) { m_5796_(); }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (post(event)) return event.getCancellationResult();
        // Returns pass after the event without asking the target or the held item, whereas
        // Minecraft goes on to let both handle the interaction.
        return InteractionResult.PASS;
    }
}
