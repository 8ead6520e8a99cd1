/*
 * Turns a connected line of salt wire into a barrier network backed by all of the player's magical
 * energy. castVisSeraPortus ray-casts up to 5 blocks, requires a salt wire block at the hit,
 * drains all energy, and collects every wire reachable from it with findConnectedSalt. It then
 * reuses the first network found on those blocks whose max health in SaltNetworkData is above
 * zero, or creates a new one, and adds energy / 2 health. Finally it stamps that network id on
 * every collected block, creating block entities for salt blocks that lack one.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.custom.SaltBlock;
import it.quanetec.maleficium.block.entity.SaltBlockEntity;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.world.SaltNetworkData;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class VisSeraPortus {

    public static boolean castVisSeraPortus(ServerPlayer player, String mode) {
        HitResult hitResult = player.m_19907_(5.0, 0.0f, false);

        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            player.m_5661_(Component.m_237113_("§cYou must be looking at a Salt Block to cast this spell."), true);
            return false;
        }

        BlockHitResult blockHitResult = (BlockHitResult) hitResult;
        BlockPos pos = blockHitResult.m_82425_();
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);

        if (!state.m_60713_(ModBlocks.SALT_WIRE.get())) {
            player.m_5661_(Component.m_237113_("§cYou must be looking at a Salt Block to cast this spell."), true);
            return false;
        }

        int energy = VariableManager.getMagicalEnergy(player);
        // The whole balance is consumed rather than a fixed cost, and each health gain below is
        // half of it, rounded down; 37 energy gives 18 health.
        if (energy <= 0) {
            player.m_5661_(Component.m_237113_("§cYou have no magical energy."), true);
            return false;
        }

        VariableManager.consumeMagicalEnergy(player, energy);

        // Trova linea connessa
        Set<BlockPos> connectedSalt = findConnectedSalt(level, pos);
        SaltNetworkData data = SaltNetworkData.get(level);

        // Cerca network esistente valido
        UUID networkId = null;
        // The set is a HashSet, so if several valid networks touch the line, the one picked is not
        // fixed by the code. A network whose max health is 0 is treated as absent.
        for (BlockPos p : connectedSalt) {
            if (level.m_7702_(p) instanceof SaltBlockEntity be) {
                UUID id = be.getNetworkId();
                if (id != null && data.getMaxHealth(id) > 0) {
                    networkId = id;
                    break;
                }
            }
        }

        if (networkId != null) {
            // Recharge networkId esistente
            if (data.getOwner(networkId) == null) {
                data.setOwner(networkId, player.m_20148_());
            }

            int currentHealth = data.getHealth(networkId);
            int currentMax = data.getMaxHealth(networkId);

            // Se è morto, resetta
            if (currentHealth <= 0) {
                data.setHealth(networkId, energy / 2, energy / 2);
                data.setType(networkId, mode);
                player.m_5661_(Component.m_237113_("§aSalt barrier reactivated! Health: " + (energy / 2) + " Mode: " + mode), true);
            } else {
                // Aggiunge vita e mantiene la modalità originale
                data.setHealth(networkId, currentHealth + (energy / 2), currentMax + (energy / 2));
                String currentMode = data.getType(networkId);
                player.m_5661_(Component.m_237113_("§aSalt barrier recharged! Health: " + (currentHealth + (energy / 2)) + " Mode: " + currentMode), true);
            }
        } else {
            // Crea nuovo networkId
            networkId = UUID.randomUUID();
            data.setHealth(networkId, energy / 2, energy / 2);
            data.setType(networkId, mode);
            data.setOwner(networkId, player.m_20148_());
            player.m_5661_(Component.m_237113_("§aBarrier cast! Salt line activated with " + (energy / 2) + " health. Mode: " + mode), true);
        }

        // Assegna networkId a tutti i blocchi, convertendo blocchi privi di BlockEntity
        // Every connected block is pointed at the chosen network, so separate lines that touch are
        // merged into one.
        for (BlockPos saltPos : connectedSalt) {
            BlockEntity be = level.m_7702_(saltPos);
            if (be instanceof SaltBlockEntity saltEntity) {
                saltEntity.setNetworkId(networkId);
            } else {
                BlockState saltState = level.m_8055_(saltPos);
                // Only blocks whose block is a SaltBlock get a new entity; any other position in
                // the set is skipped.
                if (saltState.m_60734_() instanceof SaltBlock) {
                    // Converti/crea BlockEntity mancante
                    SaltBlockEntity newBe = new SaltBlockEntity(saltPos, saltState);
                    level.m_151523_(newBe);
                    newBe.setNetworkId(networkId);
                }
            }
        }

        return true;
    }

    /**
     * Breadth-first search from startPos over the four neighbour positions of each block, adding
     * only salt wire. The start is always included, and the visited set doubles as the result, so
     * each position is queued once.
     */
    private static Set<BlockPos> findConnectedSalt(Level level, BlockPos startPos) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(startPos);
        visited.add(startPos);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            BlockPos[] neighbors = {current.m_122012_(), current.m_122019_(), current.m_122029_(), current.m_122024_()};

            for (BlockPos neighbor : neighbors) {
                if (!visited.contains(neighbor) && level.m_8055_(neighbor).m_60713_(ModBlocks.SALT_WIRE.get())) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        return visited;
    }
}
