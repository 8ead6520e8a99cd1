// Stand-in for Minecraft's ServerPlayer, so the mod builds and runs here; not the real class.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final List<Component> shown = new ArrayList<>();
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }
    public PlayerAdvancements m_8960_() { return server.m_6846_().m_11296_(this); }
    /**
     * Messages are only recorded here, not sent to a client.
     */
    public void m_213846_(Component message) { shown.add(message); }
    public void m_240418_(Component message, boolean overlay) { shown.add(message); }
    public void m_5661_(Component message, boolean actionBar) { m_240418_(message, actionBar); }

    /**
     * No spectator or item cooldown checks run here, unlike the game's item use.
     */
    public InteractionResult useItem(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(m_9236_(), this, hand);
        if (result.m_19095_() != stack || !m_6117_()) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit);
        if (post(event)) return event.getCancellationResult();
        return m_9236_().m_8055_(pos).m_60664_(m_9236_(), this, hand, hit);
    }

    public boolean breakBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (post(new BlockEvent.BreakEvent(m_9236_(), pos, state, this))) return false;
        // The block is only replaced, without the drops, tool damage or game mode checks of the
        // game's block breaking.
        return m_9236_().m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean sleepIn(BlockPos pos) { return m_7720_(pos); }
}
