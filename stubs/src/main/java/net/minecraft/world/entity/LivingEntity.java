// Stand-in for Minecraft's LivingEntity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Minecraft, only max health and movement speed attributes are created, and with no event
 * bus set, no event is ever cancelled.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker();
    private final Brain<?> brain = new Brain<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health, absorption;
    private Optional<BlockPos> sleepingPos = Optional.empty();
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    private Entity lastHurtMob;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    protected boolean f_20890_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes.add(Attributes.f_22276_, 20.0D);
        attributes.add(Attributes.f_22279_, 0.1D);
        health = 20.0F;
    }

    public void m_8119_() {
        super.m_8119_();
        if (!m_6084_() && !m_213877_()) {
            if (++f_20919_ >= 20) m_146870_();
            return;
        }
        post(new LivingEvent.LivingTickEvent(this));
        if (f_20916_ > 0) f_20916_--;
        tickEffects();
        if (!useItem.m_41619_() && --useItemRemaining <= 0) {
            InteractionHand hand = m_21120_(InteractionHand.MAIN_HAND) == useItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            useItem = ItemStack.f_41583_;
            m_21008_(hand, result);
        }
    }

    protected static boolean post(Event event) { return MinecraftForge.EVENT_BUS != null && MinecraftForge.EVENT_BUS.post(event); }

    private void tickEffects() {
        try {
            for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) {
                MobEffectInstance effect = it.next();
                if (!effect.m_19552_(this, () -> { })) {
                    it.remove();
                    effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
                }
            }
        } catch (ConcurrentModificationException ignored) {
        }
    }

    /**
     * Unlike Minecraft, no armor, resistance or invulnerability cooldown reduces damage, so
     * repeated hits in one tick each apply in full.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || health <= 0) return false;
        if (post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (post(hurt) || hurt.getAmount() <= 0) return false;
        amount = hurt.getAmount();
        float afterAbsorption = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorption));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorption);
        f_20916_ = f_20917_ = 10;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (source.m_7639_() instanceof Player player) m_6598_(player);
        if (!post(damage) && damage.getAmount() > 0) m_21153_(health - damage.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6074_() { m_6469_(m_269291_().source("generic_kill", null), Float.MAX_VALUE); }

    /**
     * Drops no loot and sends no death event to clients, unlike Minecraft.
     */
    public void m_6667_(DamageSource source) {
        if (post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        combatTracker.m_19296_();
        m_20124_(Pose.DYING);
    }

    public void m_5634_(float amount) {
        LivingHealEvent heal = new LivingHealEvent(this, amount);
        if (post(heal)) return;
        if (health > 0) m_21153_(health + heal.getAmount());
    }

    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, effect);
        post(applicable);
        if (applicable.getResult() == Event.Result.DENY) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        post(new MobEffectEvent.Added(this, old, effect, source));
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        if (!old.m_19558_(effect)) return false;
        old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        old.m_19544_().m_6385_(this, attributes, old.m_19564_());
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public AttributeMap m_21204_() { return attributes; }
    public double m_21133_(Attribute attribute) { return attributes.m_22146_(attribute).m_22135_(); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public CombatTracker m_21231_() { return combatTracker; }
    public Optional<BlockPos> m_21257_() { return sleepingPos; }
    public void m_5802_(BlockPos pos) { sleepingPos = Optional.of(pos); m_20124_(Pose.SLEEPING); }
    public void m_5796_() { sleepingPos = Optional.empty(); m_20124_(Pose.STANDING); }
    public boolean m_5803_() { return sleepingPos.isPresent(); }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0, amount); }
    public Brain<?> m_6274_() { return brain; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; }
    public void m_6598_(Player player) { lastHurtByPlayer = player; }
    public Entity m_21214_() { return lastHurtMob; }
    public void m_21335_(Entity mob) { lastHurtMob = mob; }
    /**
     * Does nothing here, while Minecraft starts the arm-swing animation.
     */
    public void m_6674_(InteractionHand hand) { }
    /**
     * Posts no Forge item-use events, and a stack with zero use time finishes on the next tick
     * instead of being refused as in Minecraft.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    /**
     * Always jumps with 0.42 upward speed, while Minecraft adds jump boost and block jump factors.
     */
    public void m_6135_() {
        m_20334_(m_20184_().f_82479_, 0.42D, m_20184_().f_82481_);
        post(new LivingEvent.LivingJumpEvent(this));
    }
    /**
     * Unlike Minecraft, where a plain living entity only records the target and returns false,
     * this deals attack damage, or 1 without the attribute, with no enchantment bonus or
     * knockback.
     */
    public boolean m_7327_(Entity target) {
        m_21335_(target);
        AttributeInstance attack = m_21051_(Attributes.f_22281_);
        return target.m_6469_(m_269291_().m_269333_(this), attack == null ? 1.0F : (float) attack.m_22135_());
    }
}
