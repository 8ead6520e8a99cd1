/*
 * Lets a player undo a salt barrier they created by looking at one of its salt-wire blocks within
 * 5 blocks. The hit block is flood-filled into its connected salt wire, and the first block there
 * whose network still has health supplies the network id. SaltNetworkData then supplies the owner
 * and receives the new health. Each failed check sends a message and returns false without
 * changing anything.
 */
package it.quanetec.maleficium.subroutine.magic.spell.generic;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.entity.SaltBlockEntity;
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

public class ConfremunSignas {
	public static boolean castConfremunSignas(ServerPlayer player) {
		HitResult hitResult = player.m_19907_(5.0D, 0.0F, false);
		if(hitResult.m_6662_() != HitResult.Type.BLOCK) {
			player.m_5661_(Component.m_237113_("§cYou must be looking at a salt barrier to cast this spell."), true);
			return false;
		}
		
		BlockPos pos = ((BlockHitResult)hitResult).m_82425_();
		Level level = player.m_9236_();
		BlockState state = level.m_8055_(pos);
		// The block must be salt wire itself, so looking at other blocks, even next to a barrier,
		// fails here.
		if(!state.m_60713_(ModBlocks.SALT_WIRE.get())) {
			player.m_5661_(Component.m_237113_("§cYou must be looking at a salt barrier to cast this spell."), true);
			return false;
		}
		
		Set<BlockPos> connectedSalt = findConnectedSalt(level, pos);
		SaltNetworkData data = SaltNetworkData.get(level);
		UUID networkId = null;
		
		// HashSet order is not fixed, so if the wire touches blocks of more than one live network,
		// which one is picked is not fixed either. Blocks without a network id or with zero health
		// are skipped.
		for(BlockPos p : connectedSalt) {
			BlockEntity be = level.m_7702_(p);
			if(be instanceof SaltBlockEntity saltBe) {
				UUID id = saltBe.getNetworkId();
				if(id != null && data.getHealth(id) > 0) {
					networkId = id;
					break;
				}
			}
		}
		
		if(networkId == null) {
			player.m_5661_(Component.m_237113_("§cNo active salt barrier found."), true);
			return false;
		}
		
		UUID owner = data.getOwner(networkId);
		// A network with no recorded owner can never be reversed, not even by its builder.
		if(owner == null) {
			player.m_5661_(Component.m_237113_("§cThis barrier cannot be reversed."), true);
			return false;
		}
		
		if(!owner.equals(player.m_20148_())) {
			player.m_5661_(Component.m_237113_("§cOnly the barrier's creator can reverse it."), true);
			return false;
		}
		
		int maxHealth = data.getMaxHealth(networkId);
		// Reversing sets the network's health to 0 and passes its current max health along
		// unchanged.
		data.setHealth(networkId, 0, maxHealth);
		
		player.m_5661_(Component.m_237113_("§aSalt barrier reversed!"), true);
		return true;
	}
	
	/**
	 * Breadth-first search from the hit position, adding only neighbours that are salt wire. A
	 * position is marked visited when it is queued, so each is queued once even where wires loop.
	 * The start position is always in the result, and the search ends when no unvisited salt-wire
	 * neighbour remains.
	 */
	private static Set<BlockPos> findConnectedSalt(Level level, BlockPos startPos) {
		Set<BlockPos> visited = new HashSet<>();
		Queue<BlockPos> queue = new LinkedList<>();
		queue.add(startPos);
		visited.add(startPos);
		
		while(!queue.isEmpty()) {
			BlockPos current = queue.poll();
			BlockPos[] neighbors = {
				current.m_122012_(), current.m_122019_(), current.m_122029_(), current.m_122024_()
			};
			
			for(BlockPos neighbor : neighbors) {
				if(!visited.contains(neighbor) && level.m_8055_(neighbor).m_60713_(ModBlocks.SALT_WIRE.get())) {
					visited.add(neighbor);
					queue.add(neighbor);
				}
			}
		}
		return visited;
	}
}
