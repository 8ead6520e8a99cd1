// Stand-in for Minecraft's CommandSourceStack, so the mod builds and runs here; not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.slf4j.Logger;

public class CommandSourceStack {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer m_81377_() { return server; }

    public Entity m_81373_() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * Ignores broadcastToOps, while Minecraft also relays the message to operators when it is
     * true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        Component component = message.get();
        successes.add(component);
        tell(component);
    }

    /**
     * Passes the message on unstyled, while Minecraft colours failure messages red.
     */
    public void m_81352_(Component message) {
        failures.add(message);
        tell(message);
    }

    private void tell(Component message) {
        if (entity instanceof Player player) player.m_5661_(message, false);
        else if (entity == null) LOGGER.info(message.getString());
    }
}
