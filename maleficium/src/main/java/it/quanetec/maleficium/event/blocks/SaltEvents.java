/*
 * Keeps salt barriers working on the server side. Breaking a salt block, or the block under one,
 * is cancelled while its network still has health, and breaking salt costs the network one health
 * point instead. On each living entity tick it scans the columns the entity occupies for a live
 * salt block, uses the network's type to decide whether that entity is repelled, pushes it away if
 * so, and shows players a boss bar with the network's health. Three static maps keyed by UUID
 * carry state between calls: each network's bar, the network each player currently sees, and when
 * each network last took damage.
 */
package it.quanetec.maleficium.event.blocks;

import it.quanetec.maleficium.block.custom.SaltBlock;
import it.quanetec.maleficium.block.entity.SaltBlockEntity;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.world.SaltNetworkData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class SaltEvents {

    /**
     * One bar per network id, created on first display and shared by every player later shown that
     * network.
     */
    private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();
    /**
     * Player UUID to the network whose bar that player is shown now; no entry means no bar is
     * shown.
     */
    private static final Map<UUID, UUID> PLAYER_CURRENT_NETWORK = new HashMap<>();
    /**
     * Network id to the wall-clock milliseconds of its last accepted damage, used by the break
     * throttle.
     */
    private static final Map<UUID, Long> LAST_DAMAGE_TIME = new HashMap<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // Breaking a salt block of an active network damages the network instead
        if (event.getState().m_60734_() instanceof SaltBlock) {
             boolean isActive = false;
             // A salt block with no block entity, a null network id or zero health is not active,
             // so its break goes ahead normally.
             if (player.m_9236_().m_7702_(event.getPos()) instanceof SaltBlockEntity be) {
                 UUID netId = be.getNetworkId();
                 if (netId != null) {
                     SaltNetworkData data = SaltNetworkData.get(player.m_9236_());
                     if (data.getHealth(netId) > 0) {
                         isActive = true;
                         // Throttle to once per 500ms
                         long now = System.currentTimeMillis();
                         // A network not yet in the map defaults to 0, so its first break always
                         // passes the throttle.
                         long last = LAST_DAMAGE_TIME.getOrDefault(netId, 0L);
                         // With the 500 ms window, breaks at 1000 and 1300 ms deal damage only
                         // once. The second break is still cancelled because isActive is already
                         // true, so a throttled break neither damages the network nor removes the
                         // block.
                         if (now - last >= 500) {
                             data.damage(netId, 1);
                             player.m_5661_(Component.m_237113_("\u00A7cThe barrier weakens..."), true);
                             LAST_DAMAGE_TIME.put(netId, now);
                         }
                     }
                 }
             }

             if (isActive) {
                event.setCanceled(true);
            }
            // Salt blocks never reach the below-salt check, whether or not their break was
            // cancelled.
            return;
        }

        BlockPos above = event.getPos().m_7494_();
        if (player.m_9236_().m_8055_(above).m_60734_() instanceof SaltBlock) {
            // Protect the block below salt only while its network is intact (health > 0)
            boolean isActive = false;
            if (player.m_9236_().m_7702_(above) instanceof SaltBlockEntity be) {
                UUID netId = be.getNetworkId();
                if (netId != null) {
                    SaltNetworkData data = SaltNetworkData.get(player.m_9236_());
                    if (data.getHealth(netId) > 0) {
                        isActive = true;
                    }
                }
            }

            // Unlike breaking the salt itself, protecting the block underneath costs the network
            // no health.
            if (isActive) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Client-side levels return here, so barrier checks and pushes run only on the server.
        if (entity.m_9236_().f_46443_) return;

        // 1. Find the barrier blocking us
        AABB box = entity.m_20191_();
        // Floor of the low edge and ceil of the high edge give an exclusive upper bound for the
        // loops. A box from x 3.2 to 3.8 gives minX 3 and maxX 4, and a box from 3.0 to 4.0 gives
        // the same, so in both cases only column 3 is scanned.
        int minX = (int) Math.floor(box.f_82288_);
        int maxX = (int) Math.ceil(box.f_82291_);
        int minZ = (int) Math.floor(box.f_82290_);
        int maxZ = (int) Math.ceil(box.f_82293_);
        
        // Scan the full build height of every column the entity occupies
        int minBuildHeight = entity.m_9236_().m_141937_();
        // Every y in each column is checked, so live salt anywhere in the column, far above or
        // below the entity, counts as being inside the barrier.
        int maxBuildHeight = entity.m_9236_().m_151558_();

        boolean hitSalt = false;
        UUID networkId = null;
        BlockPos hitPos = null;
        // This default never decides anything: it is only tested when hitSalt is true, and hitSalt
        // is set together with the real type.
        String networkType = "VAMPIRE";

        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                // Scanning down from the top stops at the highest live salt block in the first
                // column that has one. That block's network and type decide the tick even when
                // several networks overlap the entity.
                for (int y = maxBuildHeight - 1; y >= minBuildHeight; y--) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (entity.m_9236_().m_8055_(pos).m_60734_() instanceof SaltBlock) {
                        if (entity.m_9236_().m_7702_(pos) instanceof SaltBlockEntity saltEntity) {
                            UUID id = saltEntity.getNetworkId();
                            if (id != null) {
                                SaltNetworkData data = SaltNetworkData.get(entity.m_9236_());
                                // Check if alive
                                if (data.getHealth(id) > 0) {
                                    hitSalt = true;
                                    networkId = id;
                                    hitPos = pos;
                                    networkType = data.getType(id);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The break above leaves only the y loop; this check and the one below carry the
                // exit out of the z and x loops.
                if (hitSalt) break;
            }
            if (hitSalt) break;
        }

        // A type string that matches no branch below leaves the entity unblocked.
        boolean shouldBlock = false;
        
        if (hitSalt) {
            if ("ALL".equals(networkType)) {
                shouldBlock = true;
            } else if ("VAMPIRE".equals(networkType)) {
                // Block vampires and undead mobs
                if (entity.m_6336_() == MobType.f_21641_ || SpeciesCheck.isAnyVampire(entity)) {
                    shouldBlock = true;
                }
            } else if ("MAGIC".equals(networkType)) {
                // Block witches
                if (entity instanceof Player p && SpeciesCheck.isWitch(p)) {
                    shouldBlock = true;
                }
            } else if ("HUMAN".equals(networkType)) {
                // Block humans (not witches)
                if (entity instanceof Player p && VariableManager.getSpecies(p).equals("human") && !SpeciesCheck.isWitch(p)) {
                    shouldBlock = true;
                }
            } else if ("MOB".equals(networkType)) {
                // MOB blocks every living entity that is not a player, passive ones included.
                if (!(entity instanceof Player)) {
                    shouldBlock = true;
                }
            } else if ("HOSTILE".equals(networkType)) {
                if (entity instanceof Monster) {
                    shouldBlock = true;
                }
            }
        }

        // --- Player Feedback (Bossbar) ---
        if (entity instanceof ServerPlayer player) {
            // Only show if player is aiming at the barrier OR is inside it
            UUID previousNetworkId = PLAYER_CURRENT_NETWORK.get(player.m_20148_());
            // The network the player stands in takes priority; the look trace below runs only when
            // no live salt was found in the player's columns.
            UUID targetNetworkId = null;
            
            if (networkId != null) {
                targetNetworkId = networkId;
            } else if (!hitSalt) { // Only check RayTrace if not inside one
                // Traces 20 blocks from the player; only a directly hit salt block with a live
                // network becomes the target.
                HitResult hit = player.m_19907_(20.0D, 0.0F, false);
                if (hit.m_6662_() == HitResult.Type.BLOCK) {
                     BlockPos pos = ((BlockHitResult) hit).m_82425_();
                     if (player.m_9236_().m_8055_(pos).m_60734_() instanceof SaltBlock) {
                         if (player.m_9236_().m_7702_(pos) instanceof SaltBlockEntity saltEntity) {
                             UUID id = saltEntity.getNetworkId();
                             if (id != null) {
                                 SaltNetworkData data = SaltNetworkData.get(player.m_9236_());
                                 if (data.getHealth(id) > 0) {
                                     targetNetworkId = id;
                                 }
                             }
                         }
                     }
                }
            }

            // On a switch, the old network's bar is removed from this player before the new one is
            // added, so a player sees at most one salt bar at a time.
            if (targetNetworkId != null && !targetNetworkId.equals(previousNetworkId)) {
                if (previousNetworkId != null && BOSS_BARS.containsKey(previousNetworkId)) {
                     BOSS_BARS.get(previousNetworkId).m_6539_(player);
                }
                
                // Show targetNetworkId
                SaltNetworkData data = SaltNetworkData.get(entity.m_9236_());
                int health = data.getHealth(targetNetworkId);
                int maxHealth = data.getMaxHealth(targetNetworkId);
                
                ServerBossEvent bossBar = BOSS_BARS.computeIfAbsent(targetNetworkId, id -> 
                    new ServerBossEvent(Component.m_237113_("Salt Barrier"), 
                    BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS));
                    
                // Progress is health over max health, so 3 of 10 shows 0.3.
                bossBar.m_142711_((float) health / maxHealth);
                bossBar.m_6543_(player);
                PLAYER_CURRENT_NETWORK.put(player.m_20148_(), targetNetworkId);
                
            } else if (targetNetworkId == null && previousNetworkId != null) {
                // Lost target
                if (BOSS_BARS.containsKey(previousNetworkId)) {
                     BOSS_BARS.get(previousNetworkId).m_6539_(player);
                }
                // Removing the entry sends a later target, even the same network, through the
                // first branch so its bar is shown again.
                PLAYER_CURRENT_NETWORK.remove(player.m_20148_());
            } else if (targetNetworkId != null) {
                 // Update if same
                SaltNetworkData data = SaltNetworkData.get(entity.m_9236_());
                int health = data.getHealth(targetNetworkId);
                int maxHealth = data.getMaxHealth(targetNetworkId);
                // Same-target ticks refresh progress and add the player again, since a player who
                // relogged or respawned is a new object.
                if (BOSS_BARS.containsKey(targetNetworkId)) {
                     BOSS_BARS.get(targetNetworkId).m_142711_((float) health / maxHealth);
                     BOSS_BARS.get(targetNetworkId).m_6543_(player);
                }
            }
        }
        
        if (shouldBlock) {
            // A safe position is written on every unblocked tick, so an entity that has had one is
            // pulled back toward where it last stood unblocked.
            if (entity.getPersistentData().m_128441_("maleficium:safe_x")) {
                // Push towards the last safe position
                double sx = entity.getPersistentData().m_128459_("maleficium:safe_x");
                double sy = entity.getPersistentData().m_128459_("maleficium:safe_y");
                double sz = entity.getPersistentData().m_128459_("maleficium:safe_z");
                
                Vec3 safe = new Vec3(sx, sy, sz);
                // Normalising and scaling to 0.5 gives the same speed at any distance: a safe
                // point 4 blocks due east gives (0.5, 0, 0).
                Vec3 dir = safe.m_82546_(entity.m_20182_()).m_82541_().m_82490_(0.5D); // General direction to safety
                entity.m_20256_(dir);
                entity.f_19812_ = true;
                entity.f_19864_ = true;
            } else if (hitPos != null) {
                // Push out horizontally from the center of the salt block
                Vec3 saltCenter = Vec3.m_82512_(hitPos);
                // For salt at (10, 64, 10), the centre is (10.5, 64.5, 10.5), and an entity at
                // (10.5, 64, 12) gives (0, -0.5, 1.5). Dropping y then gives (0, 0, 1), a purely
                // sideways push.
                Vec3 dir = entity.m_20182_().m_82546_(saltCenter);
                dir = new Vec3(dir.f_82479_, 0, dir.f_82481_).m_82541_();
                
                // Speed
                double speed = 1.0D;
                entity.m_20334_(dir.f_82479_ * speed, 0.5, dir.f_82481_ * speed); // Push out + Slight Jump
                entity.f_19864_ = true;
            } else {
                 // Fallback: push backwards from the look direction
                 Vec3 look = entity.m_20154_().m_82548_().m_82490_(1.0D);
                 entity.m_20334_(look.f_82479_, 0.5, look.f_82481_);
                 entity.f_19864_ = true;
            }
            
        } else {
            // Safe tick: remember the current position as safe
             entity.getPersistentData().m_128347_("maleficium:safe_x", entity.m_20185_());
             entity.getPersistentData().m_128347_("maleficium:safe_y", entity.m_20186_());
             entity.getPersistentData().m_128347_("maleficium:safe_z", entity.m_20189_());
        }
    }
}
