/*
 * Drives the client's spell selection screen through simulated keys, mouse moves, clicks and
 * scrolling on a running Host. It checks the screen's pages, the favourites written to a JSON
 * config file, and casting by releasing the key over a spell. Holding ALT opens the screen only
 * for a magic-enabled player who holds the maleficium witchcraft grimoire and is not a vampire,
 * unless heretics are enabled. The click coordinates are tied to the screen's layout, so a layout
 * change moves every target.
 */
package it.quanetec.maleficium.witch;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import it.quanetec.maleficium.client.gui.SpellSelectionScreen;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import standin.Host;
import vazkii.patchouli.common.item.ItemModBook;

class SpellSelectionScreenTest {
    private static final int ALT = 342, CTRL = 341, RIGHT = 262, LEFT = 263;
    private final Host host = Host.start();
    private final Minecraft mc = host.client();

    private ServerPlayer witch(String name, String book, String... spells) {
        ServerPlayer player = host.join(name, 0);
        host.command(player, "maleficium setmagic true");
        VariableManager.setMagicalEnergy(player, 100);
        for (String spell : spells) SpellUtils.grantSpellAchievement(player, spell);
        // The Patchouli book is chosen by id, so the same helper can hand out a wrong book to test
        // refusal.
        if (book != null) player.m_150109_().m_36054_(ItemModBook.forBook(new ResourceLocation("maleficium", book)));
        // One tick runs before the player is returned, so the joined state is in place before the
        // first key press.
        host.tick(1);
        return player;
    }

    private void pressAlt() {
        mc.pressKey(ALT);
        host.tick(1);
    }

    private void click(int x, int y) {
        mc.moveMouse(x, y);
        mc.pressMouse(0);
        mc.releaseMouse(0);
        // A frame is rendered after each click, so frame() shows the screen as it stands after
        // that click.
        mc.renderFrame();
    }

    private List<String> frame() { return mc.lastFrame.texts; }

    private String favourites(ServerPlayer player) throws Exception {
        String json = Files.readString(FMLPaths.CONFIGDIR.get().resolve("maleficium/spell-favourites.json"));
        // Favourites are stored under "byPlayer", keyed by the player's m_20148_ string; a missing
        // entry makes get return null and toString throw.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("byPlayer").get(player.m_20148_().toString()).toString();
    }

    @Test
    void screenBuildsPagesKeepsFavouritesAndCastsOnKeyRelease() throws Exception {
        ServerPlayer player = witch("Selector", "witchcraft_grimoire", "luxlucis", "incendia");
        pressAlt();
        assertInstanceOf(SpellSelectionScreen.class, mc.f_91080_);
        // After 12 ticks the first frame lists granted spells on page 1 of 2, locked spells on
        // page 2, and omits vampire-only spells.
        host.tick(12);
        assertTrue(frame().containsAll(List.of("Generic Magic", "Page 1/2", "Lux Lucis", "Incendia")), frame().toString());
        mc.pressKey(RIGHT);
        mc.renderFrame();
        assertTrue(frame().containsAll(List.of("Locked", "Page 2/2", "Immobilus", "Confremun Signas", "Invisique", "Menedek Qual Suurentaa")));
        assertFalse(frame().contains("Vis Sera Portus") || frame().contains("Vampire Creation"));
        mc.pressKey(LEFT);

        // Two clicks add favourites in click order. That adds a Favourites page in front, so the
        // same spells are now on page 2 of 3.
        click(460, 150);
        click(457, 330);
        assertEquals("[\"luxlucis\",\"incendia\"]", favourites(player));
        assertTrue(frame().containsAll(List.of("Generic Magic", "Page 2/3")), frame().toString());
        mc.pressKey(LEFT);
        mc.renderFrame();
        assertTrue(frame().containsAll(List.of("Favourites", "Page 1/3")), frame().toString());
        mc.moveMouse(410, 330);
        // Ctrl plus one scroll step over a favourite swaps the pair. The click at (467, 155) swaps
        // it back, and the one at (458, 150) removes luxlucis.
        mc.pressKey(CTRL);
        mc.scroll(1);
        mc.releaseKey(CTRL);
        assertEquals("[\"incendia\",\"luxlucis\"]", favourites(player));
        click(467, 155);
        assertEquals("[\"luxlucis\",\"incendia\"]", favourites(player));
        click(458, 150);
        assertEquals("[\"incendia\"]", favourites(player));

        // Releasing ALT with the pointer at (427, 240) closes the screen and casts nothing,
        // leaving energy at 100.
        mc.moveMouse(427, 240);
        mc.releaseKey(ALT);
        assertNull(mc.f_91080_);
        assertEquals(100, VariableManager.getMagicalEnergy(player));
        host.tick(1);
        pressAlt();
        host.tick(12);
        // Reopening and releasing over (427, 100) casts Incendia: energy falls by 50 and its
        // active flag is set.
        mc.moveMouse(427, 100);
        mc.releaseKey(ALT);
        assertEquals(50, VariableManager.getMagicalEnergy(player));
        assertTrue(player.getPersistentData().m_128471_("MaleficiumIncendiaActive"));
    }

    @Test
    void keyNeedsMagicAndTheGrimoireAndHereticsForVampires() {
        // Holding only a different maleficium book keeps the screen closed and shows the grimoire
        // message.
        ServerPlayer player = witch("Bookless", "other_book");
        pressAlt();
        assertNull(mc.f_91080_);
        assertTrue(host.messages(player).get(host.messages(player).size() - 1).contains("need the Witchcraft Grimoire"));
        // ALT is released after each case so the next pressAlt is a fresh press.
        mc.releaseKey(ALT);

        ServerPlayer vampire = witch("Heretic", "witchcraft_grimoire");
        VariableManager.setSpecies("vampire", vampire);
        pressAlt();
        assertNull(mc.f_91080_);
        mc.releaseKey(ALT);
        // The flag is reset in finally; the screen opened while it was on stays open for the
        // assertion below.
        MaleficiumCommonConfigs.ENABLE_HERETICS.set(true);
        try {
            pressAlt();
        } finally {
            MaleficiumCommonConfigs.ENABLE_HERETICS.set(false);
        }
        assertInstanceOf(SpellSelectionScreen.class, mc.f_91080_);
        mc.releaseKey(ALT);

        // This player has the grimoire but no magic enabled, so the key does nothing.
        ServerPlayer mundane = host.join("Mundane", 0);
        mundane.m_150109_().m_36054_(ItemModBook.forBook(new ResourceLocation("maleficium", "witchcraft_grimoire")));
        pressAlt();
        assertNull(mc.f_91080_);
    }
}
