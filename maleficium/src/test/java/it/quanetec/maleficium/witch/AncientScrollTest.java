/*
 * Covers the ancient scroll item and the SpellUtils spell table. A plain use of a blank scroll
 * only hints; a crouched use writes a spell and rarity into the stack's tag; a later plain use
 * teaches that spell, grants advancements and plays sounds. The checks rely on each SpellUtils row
 * holding id, rarity, magic type, display name and advancement id at indexes 0 to 4. The helpers
 * strip "§" formatting pairs from messages and tooltip lines and look up maleficium advancements
 * on the server.
 */
package it.quanetec.maleficium.witch;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import standin.Host;

class AncientScrollTest {
    private final Host host = Host.start();

    private String last(ServerPlayer player) {
        List<String> shown = host.messages(player);
        // Each "§" together with the character after it is removed, so "§aCongrats!" compares as
        // "Congrats!".
        return shown.get(shown.size() - 1).replaceAll("§.", "");
    }

    private boolean done(ServerPlayer player, String id) {
        Advancement advancement = host.server().m_129889_().m_136041_(new ResourceLocation("maleficium", id));
        // An advancement missing from the server counts as not done, instead of throwing.
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip is built with no level and an empty anonymous flag, so only lines that need
        // neither can be checked.
        stack.m_41720_().m_7373_(stack, null, lines, new TooltipFlag() { });
        return lines.stream().map(line -> line.getString().replaceAll("§.", "")).toList();
    }

    @Test
    void scrollHintsRevealsTeachesAndKnowsItsSpell() {
        ServerPlayer player = host.join("Reader", 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ANCIENT_SCROLL.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // An unrevealed scroll has no tag at all, not an empty one.
        assertNull(player.m_21205_().m_41783_());
        assertTrue(last(player).contains("Crouch + Right-Click to reveal"), last(player));

        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        // Revealing stores the spell id under "spell"; its row supplies the expected rarity, name
        // and type.
        String id = player.m_21205_().m_41783_().m_128461_("spell");
        String[] row = SpellUtils.getSpellDetails(id);
        assertEquals(row[1], player.m_21205_().m_41783_().m_128461_("rarity"));
        assertTrue(last(player).contains("Congrats!") && last(player).contains(row[3]), last(player));
        // Revealing alone must not grant the spell's advancement.
        assertFalse(done(player, row[4]));
        assertEquals(List.of("Right-Click to read the ancient scroll.", "Spell: " + row[3], "Rarity: " + row[1],
                "Magic Type: " + row[2]), tooltip(player.m_21205_()));

        player.m_20260_(false);
        // The recorded sounds are cleared just before learning, so the count of three f_12275_
        // sounds covers only this use.
        player.m_9236_().sounds.clear();
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(last(player).contains("learned the spell: " + row[3]), last(player));
        assertTrue(done(player, row[4]) && done(player, "my_first_spell") && done(player, row[2].toLowerCase() + "_magic"));
        assertTrue(SpellUtils.canCastSpell(player, id));
        assertEquals(3, player.m_9236_().sounds.stream().filter(s -> s == SoundEvents.f_12275_).count());

        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(last(player).contains("already know the spell: " + row[3]), last(player));
        // Using the scroll for a spell already known leaves the stack count at 1.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void blankScrollTooltipOnlyHints() {
        assertEquals(List.of("Crouch + Right-Click to reveal the spell."), tooltip(new ItemStack(ModItems.ANCIENT_SCROLL.get())));
    }

    @Test
    void everySpellHasAnAdvancementWhoseCriterionSpellUtilsAwards() {
        ServerPlayer player = host.join("Scholar", 0);
        // For every row the grant must succeed exactly once: a second grant returns false and the
        // spell stays castable.
        for (String[] row : SpellUtils.getSpells()) {
            assertFalse(SpellUtils.canCastSpell(player, row[0]), row[0]);
            assertTrue(SpellUtils.grantSpellAchievement(player, row[0]), row[0]);
            assertTrue(SpellUtils.canCastSpell(player, row[0]), row[0]);
            assertFalse(SpellUtils.grantSpellAchievement(player, row[0]), row[0]);
        }
        // The per-row loop covers both magic types, so the shared and per-type advancements must
        // all be done.
        assertTrue(done(player, "my_first_spell") && done(player, "generic_magic") && done(player, "dark_magic"));
        // An unknown id is neither granted nor castable.
        assertFalse(SpellUtils.grantSpellAchievement(player, "nosuchspell"));
        assertFalse(SpellUtils.canCastSpell(player, "nosuchspell"));
    }
}
