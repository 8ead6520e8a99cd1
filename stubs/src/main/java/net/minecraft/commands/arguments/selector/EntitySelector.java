// Stand-in for Minecraft's EntitySelector, so the mod builds and runs here; not the real class.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private final String playerName;

    public EntitySelector(String playerName) {
        this.playerName = playerName;
    }

    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
        // @p gives the source's own player here, while Minecraft picks the nearest player; other
        // selectors match only as literal names.
        if (playerName.equals("@s") || playerName.equals("@p")) return source.m_81375_();
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            for (ServerPlayer player : level.m_6907_()) {
                if (player.m_7755_().getString().equals(playerName)) return player;
            }
        }
        throw new CommandSyntaxException("No player was found");
    }
}
