/*
 * Runs witch spellcasting on the server from chat, ticks, clicks and projectile hits. onChat
 * matches the trimmed chat text against the SpellUtils spell table and calls the matching cast
 * method. onPlayerTick advances three timed spells once per tick. The click handlers fire armed
 * spells, and air clicks reach the server through CastArmedSpellC2SPacket. onProjectileImpact
 * applies the Immobilus effect when a tagged projectile hits a living entity.
 */
package it.quanetec.maleficium.event.species.witch;

import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.spell.CastArmedSpellC2SPacket;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;
import it.quanetec.maleficium.subroutine.magic.spell.dark.MenedekQualSuurentaa;
import it.quanetec.maleficium.subroutine.magic.spell.generic.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Spells are cast by saying their name; armed spells fire on the next empty-handed use.
@Mod.EventBusSubscriber(modid = "maleficium")
public class SpellCastEvent {
    /**
     * Barrier modes accepted for Vis Sera Portus, compared after the spoken mode is upper-cased.
     * VAMPIRE is used when no mode is spoken.
     */
    private static final List<String> BARRIER_MODES = List.of("ALL", "VAMPIRE", "MAGIC", "HUMAN", "MOB", "HOSTILE");

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        // Casting requires magic. A player who is also a vampire may cast only while
        // ENABLE_HERETICS is true.
        if (!SpeciesCheck.isWitch(player)
                || (SpeciesCheck.isAnyVampire(player) && !MaleficiumCommonConfigs.ENABLE_HERETICS.get())) return;
        String said = event.getRawText().trim();
        String mode = "VAMPIRE";
        // The prefix check ignores case and includes the trailing space, so the bare spell name
        // keeps the default mode. Example: "vis sera portus magic" yields the substring from index
        // 16, "magic", so the mode is MAGIC, and said is reset to the spell's name. An unknown
        // mode such as "FOO" ends the handler without casting.
        if (said.toLowerCase().startsWith("vis sera portus ")) {
            mode = said.substring(16).trim().toUpperCase();
            said = "Vis Sera Portus";
            if (!BARRIER_MODES.contains(mode)) return;
        }
        // In each spell row, element 3 is compared with the spoken text, and element 0 is the id
        // used for canCastSpell and the switch. The loop does not stop at the first match.
        for (String[] spell : SpellUtils.getSpells()) {
            if (spell[3].equalsIgnoreCase(said) && SpellUtils.canCastSpell(player, spell[0])) {
                switch (spell[0]) {
                    case "luxlucis" -> LuxLucis.castLuxLucis(player);
                    case "incendia" -> Incendia.castIncendia(player);
                    case "immobilus" -> Immobilus.castImmobilus(player);
                    case "invisique" -> Invisique.castInvisique(player);
                    case "visseraportus" -> VisSeraPortus.castVisSeraPortus(player, mode);
                    case "confremunsignas" -> ConfremunSignas.castConfremunSignas(player);
                    case "menedekqualsuurentaa" -> MenedekQualSuurentaa.castMenedekQualSuurentaa(player);
                    // Ids without a cast method here do nothing.
                    default -> { }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on server players is handled, so each spell ticks once per player
        // tick.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            LuxLucis.tick(player);
            Incendia.tick(player);
            Immobilus.tick(player);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() == InteractionHand.MAIN_HAND && event.getEntity() instanceof ServerPlayer player) {
            // If Incendia ignites the clicked face, the click is used up and Immobilus is skipped.
            // Otherwise Immobilus gets the chance to fire.
            if (Incendia.igniteBlock(player, event.getPos(), event.getFace())) return;
            Immobilus.performCast(player);
        }
    }

    // Right-clicking the air is only seen by the client: it tells the server.
    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        // Only main-hand events send the packet; off-hand events send nothing. The server handler
        // then tries both armed spells.
        if (event.getHand() == InteractionHand.MAIN_HAND) ModMessages.sendToServer(new CastArmedSpellC2SPacket());
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();
        // The effect is applied only when the projectile carries Immobilus.PROJECTILE_TAG and hits
        // a living entity. Its duration is the value stored in the projectile's persistent data
        // under PROJECTILE_DURATION_TAG.
        if (projectile.m_19880_().contains(Immobilus.PROJECTILE_TAG)
                && event.getRayTraceResult() instanceof EntityHitResult hit && hit.m_82443_() instanceof LivingEntity target) {
            Immobilus.applyEffect(target, projectile.getPersistentData().m_128451_(Immobilus.PROJECTILE_DURATION_TAG));
        }
    }
}
