/*
 * Holds the client-side compulsion selection: a chosen type and, for the attack type, the UUID of
 * the mob that is to attack. select sets the type and resets any pending mob, and
 * setPendingAttacker stores a mob only while attack is selected. clear resets both. Each of these
 * changes may post a status message to the player. getPrompt turns the current state into a short
 * instruction text.
 */
package it.quanetec.maleficium.client.state;

import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ClientCompulsionState {
    private static final String TYPE_STOP = "stop_moving";
    private static final String TYPE_ATTACK = "attack";
    private static final String TYPE_MEMORY = "memory_erase";

    /**
     * null means nothing is selected; any non-null string counts as active, even one outside the
     * three constants.
     */
    private static String selectedType = null;
    private static UUID pendingAttacker = null;

    private ClientCompulsionState() {}

    public static boolean isActive() {
        return selectedType != null;
    }

    public static String getSelectedType() {
        return selectedType;
    }

    public static UUID getPendingAttacker() {
        return pendingAttacker;
    }

    public static boolean isAttackPending() {
        return TYPE_ATTACK.equals(selectedType) && pendingAttacker != null;
    }

    public static void select(String type) {
        if (type == null) {
            clear();
            return;
        }
        selectedType = type;
        // Selecting again, even the same type, drops an earlier mob, so an attack starts over from
        // its first step.
        pendingAttacker = null;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            String display = switch (type) {
                case TYPE_STOP -> "Stop Moving";
                case TYPE_ATTACK -> "Attack";
                case TYPE_MEMORY -> "Memory Erase";
                default -> type;
            };
            player.m_5661_(Component.m_237113_("§4Compulsion: " + display + " selected. Click a mob to apply."), true);
        }
    }

    public static void setPendingAttacker(UUID mobUUID) {
        // Ignored unless attack is the selected type, so no UUID is kept under stop or memory
        // erase.
        if (!TYPE_ATTACK.equals(selectedType)) return;
        pendingAttacker = mobUUID;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.m_5661_(Component.m_237113_("§4Compel Attack: Now click the target mob it should attack..."), true);
        }
    }

    public static void clear() {
        // Returns early when nothing is set, so repeated calls post no cancel message.
        if (selectedType == null && pendingAttacker == null) return;
        selectedType = null;
        pendingAttacker = null;
        Player player = Minecraft.m_91087_().f_91074_;
        // The message is sent only when f_91073_ is set and the player passes m_6084_.
        if (player != null && Minecraft.m_91087_().f_91073_ != null && player.m_6084_()) {
            player.m_5661_(Component.m_237113_("§4Compulsion targeting canceled."), true);
        }
    }

    /**
     * With no player or no selection it does nothing; otherwise it drops the selection once the
     * player no longer passes isAnyVampire.
     */
    public static void clearIfNotVampire() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || selectedType == null) return;
        if (!SpeciesCheck.isAnyVampire(player)) {
            clear();
        }
    }

    public static String getPrompt() {
        if (!isActive()) return "";
        // Checked before the switch because a stored mob moves the attack prompt to its second
        // step.
        if (isAttackPending()) return "Compulsion: Attack — Click victim";
        return switch (selectedType) {
            case TYPE_STOP -> "Compulsion: Stop Moving — Click target";
            case TYPE_ATTACK -> "Compulsion: Attack — Click first mob";
            case TYPE_MEMORY -> "Compulsion: Memory Erase — Click target";
            default -> "Compulsion active";
        };
    }
}
