/*
 * Keeps a shared concurrent map from each undead mob's UUID to the set of vampires that damaged
 * it. onHurt adds a vampire attacker to the mob's set. onChangeTarget cancels any attempt by such
 * a mob to target a vampire that is not in its set. onDeath drops the mob's entry, so a mob stays
 * hostile only to the vampires that hit it, and only until it dies.
 */
package it.quanetec.maleficium.event.species.vampire;

import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Undead mobs leave vampires alone, unless that vampire hurt them first.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public final class VampireUndeadIgnoreEvent {
    // mob UUID -> UUIDs of the vampires that provoked it
    private static final Map<UUID, Set<UUID>> provocations = new ConcurrentHashMap<>();

    private VampireUndeadIgnoreEvent() {}

    /**
     * Removes the mob's whole set at once; if the mob has no entry, nothing happens. After this,
     * any attempt by that mob to target any vampire is cancelled again.
     */
    public static void clearProvocation(UUID mobId) {
        provocations.remove(mobId);
    }

    private static boolean isUndeadMob(LivingEntity entity) {
        return entity instanceof Mob && entity.m_6336_() == MobType.f_21641_;
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity mob = event.getEntity();
        LivingEntity target = event.getNewTarget();
        // A null new target means the mob is letting go of its target, and that is never
        // cancelled. Levels with f_46443_ set and mobs whose type is not MobType.f_21641_ pass
        // through untouched.
        if (target == null || mob.m_9236_().f_46443_ || !isUndeadMob(mob)) return;
        if (!SpeciesCheck.isAnyVampire(target)) return;
        Set<UUID> provokers = provocations.get(mob.m_20148_());
        // Example: a mob hurt only by vampire A has the set {A}. Retargeting to A goes through;
        // retargeting to vampire B, or by a mob with no entry, is cancelled.
        if (provokers == null || !provokers.contains(target.m_20148_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity mob = event.getEntity();
        if (mob.m_9236_().f_46443_ || !isUndeadMob(mob)) return;
        // Only an attacker that is a living entity and a vampire is recorded. The set is created
        // lazily as a concurrent key set, so adds and lookups from other handlers may overlap.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker && SpeciesCheck.isAnyVampire(attacker)) {
            provocations.computeIfAbsent(mob.m_20148_(), id -> ConcurrentHashMap.newKeySet()).add(attacker.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Runs for every dying entity, not only undead mobs; clearing an absent key is harmless.
        clearProvocation(event.getEntity().m_20148_());
    }
}
