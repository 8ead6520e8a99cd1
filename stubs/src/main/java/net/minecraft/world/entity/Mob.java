// Stand-in for Minecraft's Mob, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Unlike Minecraft, goals are registered even on the client side, and full goal selection runs
 * every tick rather than on alternate ticks.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation;
    private LivingEntity target;
    private boolean noAi, aggressive;
    private float zza, xxa;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = new PathNavigation(this, level) { };
        m_8099_();
    }

    protected void m_8099_() { }

    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && !noAi && !m_9236_().f_46443_) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            navigation.m_7638_();
        }
    }

    public boolean m_21444_(BlockPos pos) { return true; }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_5912_() { return aggressive; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public LookControl m_21563_() { return lookControl; }
    public void m_21564_(float zza) { this.zza = zza; }
    public void m_21570_(float xxa) { this.xxa = xxa; }
    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
        if (!post(event)) this.target = event.getNewTarget();
    }
}
