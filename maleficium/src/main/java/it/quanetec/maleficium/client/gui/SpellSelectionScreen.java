/*
 * Shows a radial spell picker. Spells from SpellUtils.getSpells() are split into pages of at most
 * four, and each page is drawn as a ring of pie slices with one name per slice. The slice under
 * the mouse becomes the selection that is cast when the spell selection key fires. Opening the
 * screen builds pages from whatever unlock data is present and asks the server for its list; tick
 * then polls the unlock cache and the client advancement progress and rebuilds the pages once
 * either arrives. Clicks, the wheel and the arrow keys change page, and the favourite stars and
 * arrows edit ClientSpellFavourites before the pages are rebuilt.
 */
package it.quanetec.maleficium.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import it.quanetec.maleficium.client.keybind.SpellSelectionKeybind;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.ModVariables;
import it.quanetec.maleficium.network.SpellUnlocksCache;
import it.quanetec.maleficium.network.packet.spell.RequestUnlockedSpellsC2SPacket;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * The same geometry is recomputed in render, the click handler and the scroll handler, so a change
 * to one must be mirrored in the others. The base radius is min(90, shorter side / 4), scaled by
 * the eased open animation, and the names sit on that circle. The overlay reaches 55 px further
 * out, but never past half the shorter side minus 10.
 */
public class SpellSelectionScreen extends Screen {

	/**
	 * Label of the pages built from favourites. Pages with this label get reorder arrows, a gold
	 * header and no " Magic" suffix.
	 */
	private static final String FAVOURITES_PAGE = "Favourites";

	/**
	 * Rebuilt from scratch by initPages in this order: favourites pages, then unlocked pages
	 * grouped by type, then Locked pages. No page is empty and none holds more than four spells.
	 */
	private final List<SpellPage> pages = new ArrayList<>();
	/**
	 * Kept at 0 or above by clampPageIndex, and at most the last index when pages is non-empty.
	 */
	private int pageIndex = 0;
	/**
	 * Slot on the current page under the mouse, recomputed on every render. -1 means no selection,
	 * and castSelectedSpell then does nothing.
	 */
	private int selectedIndex = -1;

	// Opening animation length in ticks
	private static final int OPEN_ANIMATION_TICKS = 12;
	// Counts up from 0 to OPEN_ANIMATION_TICKS
	private int openTicks = 0;

	// If advancements are not loaded yet, poll until they are.
	private boolean pendingAdvancementSyncRefresh = false;
	/**
	 * Reset to 5 after each check and counted down one per tick, so a check runs on every sixth
	 * tick.
	 */
	private int advancementRefreshCooldownTicks = 0;

	// Poll until the server's unlocked spell list has arrived.
	private boolean pendingServerUnlockSyncRefresh = false;
	/**
	 * Follows the same six-tick rhythm as the advancement poll. It is set to 0 by the request, so
	 * the first check runs on the first tick afterwards.
	 */
	private int serverUnlockRefreshCooldownTicks = 0;

	// Cached reflective getter for advancement progress
	private static Method clientAdvancementProgressGetter;

	// Next/prev buttons
	private static final int NAV_BUTTON_RADIUS = 11;
	/**
	 * Distance inward from the overlay edge to each nav button centre. With overlayRadius 145, the
	 * buttons sit 127 px left and right of centre.
	 */
	private static final int NAV_BUTTON_INSET = 18;

	public SpellSelectionScreen() {
		super(Component.m_237113_("Spell Selection"));
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();

		// Reset and start animation immediately on open
		openTicks = 0;

		// Pages are built first from cached or advancement data so there is content before the
		// server answers. The request then clears the cache and starts the unlock poll.
		initPages();
		requestUnlockedSpellsFromServer();
		clampPageIndex();
	}

	/**
	 * Rebuilds the pages after a favourites change and tries to keep the user on the same page. It
	 * first looks for the page of the same magic type that contains the selected spell id, then
	 * falls back to the first page of that type. Example: after unfavouriting the selected spell
	 * on a Favourites page, that id is gone, so the first Favourites page is chosen. If no
	 * Favourites page remains, the old pageIndex is only clamped.
	 */
	private void rebuildPagesPreservingContext() {
		String currentMagicType = null;
		String selectedSpellId = null;

		// Capture the current selection context (magic type + current spellId).
		if (!pages.isEmpty() && pageIndex >= 0 && pageIndex < pages.size()) {
			SpellPage current = pages.get(pageIndex);
			currentMagicType = current.magicType;
			if (selectedIndex >= 0 && selectedIndex < current.spells.size()) {
				String[] spellData = current.spells.get(selectedIndex);
				if (spellData != null && spellData.length > 0) {
					selectedSpellId = spellData[0];
				}
			}
		}

		// initPages replaces every SpellPage, so the type and id had to be copied out before this
		// call.
		initPages();

		if (currentMagicType != null && !pages.isEmpty()) {
			int bestIndex = -1;

			if (selectedSpellId != null) {
				// Prefer the page in the same magic type that contains the same spellId.
				for (int i = 0; i < pages.size(); i++) {
					SpellPage p = pages.get(i);
					if (!currentMagicType.equals(p.magicType)) {
						continue;
					}
					boolean found = false;
					for (String[] spell : p.spells) {
						if (spell != null && spell.length > 0 && selectedSpellId.equals(spell[0])) {
							found = true;
							break;
						}
					}
					if (found) {
						bestIndex = i;
						break;
					}
				}
			}

			// Otherwise, stay on the same magic type (first page found).
			if (bestIndex == -1) {
				for (int i = 0; i < pages.size(); i++) {
					if (currentMagicType.equals(pages.get(i).magicType)) {
						bestIndex = i;
						break;
					}
				}
			}

			// If no page of the old type survives, pageIndex is left alone and only clamped by
			// clampPageIndex.
			if (bestIndex != -1) {
				pageIndex = bestIndex;
			}
		}

		clampPageIndex();
	}

	@Override
	public void m_86600_() {
		super.m_86600_();

		if (openTicks < OPEN_ANIMATION_TICKS) {
			openTicks++;
		}

		// Poll for server-sent unlocks first.
		if (pendingServerUnlockSyncRefresh) {
			if (serverUnlockRefreshCooldownTicks > 0) {
				serverUnlockRefreshCooldownTicks--;
			} else {
				serverUnlockRefreshCooldownTicks = 5;
				// Once the cache reports ready, initPages takes unlock state from it instead of
				// from advancements.
				if (SpellUnlocksCache.isReady()) {
					pendingServerUnlockSyncRefresh = false;
					initPages();
					clampPageIndex();
				}
			}
		}

		// Set by initPages when a connection exists but the client progress map is missing or
		// yields no ids.
		if (pendingAdvancementSyncRefresh) {
			if (advancementRefreshCooldownTicks > 0) {
				advancementRefreshCooldownTicks--;
			} else {
				advancementRefreshCooldownTicks = 5;
				if (isAdvancementProgressAvailable()) {
					pendingAdvancementSyncRefresh = false;
					initPages();
					clampPageIndex();
				}
			}
		}
	}

	/**
	 * With no pages, only the lower bound is applied. render checks for the empty case before
	 * indexing.
	 */
	private void clampPageIndex() {
		if (pageIndex < 0) {
			pageIndex = 0;
		}
		if (!pages.isEmpty() && pageIndex > pages.size() - 1) {
			pageIndex = pages.size() - 1;
		}
	}

	/**
	 * Nav buttons are drawn and clickable only after openTicks reaches 12, so they never move
	 * while the overlay is still growing.
	 */
	private boolean canShowNav() {
		return openTicks >= OPEN_ANIMATION_TICKS;
	}

	private int getNavLeftX(int centerX, int overlayRadius) {
		return centerX - overlayRadius + NAV_BUTTON_INSET;
	}

	private int getNavRightX(int centerX, int overlayRadius) {
		return centerX + overlayRadius - NAV_BUTTON_INSET;
	}

	/**
	 * Compares squared distances, so no square root is needed. A point exactly on the edge counts
	 * as inside.
	 */
	private static boolean isInsideCircle(double mouseX, double mouseY, int cx, int cy, int r) {
		double dx = mouseX - cx;
		double dy = mouseY - cy;
		return (dx * dx + dy * dy) <= (r * r);
	}

	/**
	 * Draws both buttons once the animation has ended. A button at the first or last page is still
	 * shown, but dimmed.
	 */
	private void renderNavControls(GuiGraphics guiGraphics, int mouseX, int mouseY, float eased,
								  int centerX, int centerY, int overlayRadius) {
		if (!canShowNav()) {
			return;
		}

		boolean canPrev = pageIndex > 0;
		boolean canNext = pageIndex < (pages.size() - 1);

		int leftX = getNavLeftX(centerX, overlayRadius);
		int rightX = getNavRightX(centerX, overlayRadius);
		int y = centerY;

		boolean hoverPrev = isInsideCircle(mouseX, mouseY, leftX, y, NAV_BUTTON_RADIUS);
		boolean hoverNext = isInsideCircle(mouseX, mouseY, rightX, y, NAV_BUTTON_RADIUS);

		drawNavButton(guiGraphics, leftX, y, NAV_BUTTON_RADIUS, "<", canPrev, hoverPrev, eased);
		drawNavButton(guiGraphics, rightX, y, NAV_BUTTON_RADIUS, ">", canNext, hoverNext, eased);
	}

	private void drawNavButton(GuiGraphics guiGraphics, int x, int y, int r, String glyph,
							  boolean enabled, boolean hovered, float eased) {
		// The alphas scale with eased so the buttons fade in with the overlay. Disabled buttons
		// are a little more transparent.
		int outer = withAlpha(0xFF444444, (enabled ? 0.55f : 0.42f) * eased);
		int inner = withAlpha(0xFF777777, (enabled ? 0.32f : 0.26f) * eased);
		drawFilledCircle(guiGraphics, x, y, r, outer);
		drawFilledCircle(guiGraphics, x, y, r - 2, inner);

		if (hovered && enabled) {
			drawFilledCircle(guiGraphics, x, y, r - 4, withAlpha(0xFFFFFFFF, 0.18f * eased));
		}

		int textColor = enabled ? 0xFFFFFF : 0xDDDDDD;
		// Pushes a pose, moves the origin to the button centre (4 px up), scales to 90%, draws the
		// glyph centred there and pops. The pop keeps the scale from leaking into later drawing.
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(x, y - 4, 0);
		guiGraphics.m_280168_().m_85841_(0.9f, 0.9f, 0.9f);
		guiGraphics.m_280137_(this.f_96547_, glyph, 0, 0, textColor);
		guiGraphics.m_280168_().m_85849_();
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Page navigation via clicking the left/right buttons
		if (button == 0 && canShowNav() && !pages.isEmpty()) {
			int centerX = this.f_96543_ / 2;
			int centerY = this.f_96544_ / 2;

			// Rebuilds render's geometry from openTicks alone, without partialTick. Since the nav
			// check needs openTicks at 12, t is 1 here. For example, on a 854x480 screen this
			// gives radius 90 and overlayRadius 145.
			int baseRadius = Math.min(90, Math.min(this.f_96543_, this.f_96544_) / 4);
			float t = openTicks / (float) OPEN_ANIMATION_TICKS;
			if (t < 0.0f) t = 0.0f;
			if (t > 1.0f) t = 1.0f;
			float eased = easeOutCubic(t);
			int radius = Math.max(1, (int) (baseRadius * eased));
			int overlayRadius = Math.min(radius + 55, Math.min(this.f_96543_, this.f_96544_) / 2 - 10);

			int leftX = getNavLeftX(centerX, overlayRadius);
			int rightX = getNavRightX(centerX, overlayRadius);

			if (pageIndex > 0 && isInsideCircle(mouseX, mouseY, leftX, centerY, NAV_BUTTON_RADIUS)) {
				pageIndex--;
				clampPageIndex();
				return true;
			}
			if (pageIndex < pages.size() - 1 && isInsideCircle(mouseX, mouseY, rightX, centerY, NAV_BUTTON_RADIUS)) {
				pageIndex++;
				clampPageIndex();
				return true;
			}
		}

			// Favourites star: click to toggle favourite and refresh pages
			if (button == 0 && !pages.isEmpty()) {
				// Locked pages have no stars, so a click there falls through to the base handler.
				SpellPage currentPage = pages.get(pageIndex);
				if (!"Locked".equals(currentPage.magicType)) {
					int centerX = this.f_96543_ / 2;
					int centerY = this.f_96544_ / 2;
					int baseRadius = Math.min(90, Math.min(this.f_96543_, this.f_96544_) / 4);
					float t = openTicks / (float) OPEN_ANIMATION_TICKS;
					if (t < 0.0f) t = 0.0f;
					if (t > 1.0f) t = 1.0f;
					float eased = easeOutCubic(t);
					// Matches the drawn names only after the animation ends. During the animation
					// this radius can lag render's by up to a tick.
					int radius = Math.max(1, (int) (baseRadius * eased));
					List<String[]> spells = currentPage.spells;
					int numSpells = spells.size();
					if (numSpells > 0) {
						double angleStep = (2 * Math.PI) / numSpells;
						boolean isFavouritesPage = FAVOURITES_PAGE.equals(currentPage.magicType);

						UUID playerId = ClientSpellFavourites.getCurrentPlayerId();
						for (int i = 0; i < numSpells; i++) {
							String[] spellData = spells.get(i);
							// A row without a name at index 3 cannot be hit-tested, so it is
							// skipped.
							if (spellData == null || spellData.length < 4) {
								continue;
							}
							String spellId = spellData[0];
							String spellName = spellData[3];

							// Slot i sits at i*step, measured clockwise from straight up, because
							// screen y grows downward. With 4 spells, slot 1 is at angle 0, to the
							// right of centre.
							double angle = (i * angleStep) - (Math.PI / 2);
							int x = (int) (centerX + radius * Math.cos(angle));
							int y = (int) (centerY + radius * Math.sin(angle));

							// Chip and star layout mirrors rendering code
							int nameWidth = this.f_96547_.m_92895_(spellName);
							// The star box is 9x9 and starts 4 px right of the centred name. For
							// example, name width 40 at x=200 gives starX 224, so the box covers
							// 224 to 233.
							int starX = x + nameWidth / 2 + 4;
							int starY = y - 4;
							int starW = 9, starH = 9;

							// Up/Down arrows if favourites page (clickable)
							if (isFavouritesPage) {
								int arrowsX = starX + 10;
								int upY = starY - 4;
								int downY = starY + 4;
								int arrowW = 9;
								int arrowH = 9;

								boolean hoverUp = mouseX >= arrowsX && mouseX <= arrowsX + arrowW && mouseY >= upY && mouseY <= upY + arrowH;
								boolean hoverDown = mouseX >= arrowsX && mouseX <= arrowsX + arrowW && mouseY >= downY && mouseY <= downY + arrowH;

								if (hoverUp) {
									// -1 moves the spell one place earlier in the stored order.
									// The rebuild then re-splits favourites into pages of four, so
									// a spell can cross onto a neighbouring page.
									ClientSpellFavourites.moveFavourite(playerId, spellId, -1);
									rebuildPagesPreservingContext();
									return true;
								}
								if (hoverDown) {
									ClientSpellFavourites.moveFavourite(playerId, spellId, +1);
									rebuildPagesPreservingContext();
									return true;
								}
							}

							if (mouseX >= starX && mouseX <= starX + starW && mouseY >= starY && mouseY <= starY + starH) {
								ClientSpellFavourites.toggleFavourite(playerId, spellId);
								rebuildPagesPreservingContext();
								return true;
							}
						}
					}
				}
			}
		return super.m_6375_(mouseX, mouseY, button);
	}

	// Mouse wheel: support reordering on favourites page (Ctrl+wheel moves under cursor); else paging
	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		// Ctrl + wheel reorders favourites if hovering a favourites chip
		if (Screen.m_96637_() && !pages.isEmpty()) {
			SpellPage currentPage = pages.get(pageIndex);
			if (FAVOURITES_PAGE.equals(currentPage.magicType)) {
				int centerX = this.f_96543_ / 2;
				int centerY = this.f_96544_ / 2;
				int baseRadius = Math.min(90, Math.min(this.f_96543_, this.f_96544_) / 4);
				float t = openTicks / (float) OPEN_ANIMATION_TICKS;
				if (t < 0.0f) t = 0.0f;
				if (t > 1.0f) t = 1.0f;
				float eased = easeOutCubic(t);
				int radius = Math.max(1, (int) (baseRadius * eased));
				List<String[]> spells = currentPage.spells;
				int numSpells = spells.size();
				if (numSpells > 0) {
					double angleStep = (2 * Math.PI) / numSpells;
					UUID playerId = ClientSpellFavourites.getCurrentPlayerId();
					// Wheel up (positive delta) moves the hovered favourite earlier, and wheel
					// down moves it later. A zero delta reorders nothing and falls through to
					// paging, which also ignores zero.
					int dir = delta > 0 ? -1 : (delta < 0 ? 1 : 0);
					if (dir != 0) {
						for (int i = 0; i < numSpells; i++) {
							String[] spellData = spells.get(i);
							if (spellData == null || spellData.length < 4) {
								continue;
							}
							String spellId = spellData[0];
							String spellName = spellData[3];
							double angle = (i * angleStep) - (Math.PI / 2);
							int x = (int) (centerX + radius * Math.cos(angle));
							int y = (int) (centerY + radius * Math.sin(angle));
							int nameWidth = this.f_96547_.m_92895_(spellName);
							// The chip box starts at the left edge of the centred name and covers
							// 9 px from y-4, the same vertical band as the star.
							int nameX = x - nameWidth / 2;
							int nameY = y - 4;
							int nameH = 9;
							int nameW = nameWidth + 30; // slightly larger hit area for convenience
							boolean hoverChip = mouseX >= nameX && mouseX <= nameX + nameW && mouseY >= nameY && mouseY <= nameY + nameH;
							if (hoverChip) {
								ClientSpellFavourites.moveFavourite(playerId, spellId, dir);
								rebuildPagesPreservingContext();
								return true;
							}
						}
					}
				}
			}
		}

		// Wheel up goes to the previous page and wheel down to the next. Paging stops at either
		// end without wrapping.
		if (delta > 0) {
			if (pageIndex > 0) {
				pageIndex--;
				clampPageIndex();
			}
		} else if (delta < 0) {
			if (pageIndex < pages.size() - 1) {
				pageIndex++;
				clampPageIndex();
			}
		}
		return true;
	}

	private void initPages() {
		this.pages.clear();
		// Rows are read by position: 0 id, 2 magic type, 3 display name, 4 advancement id, 5
		// enabled flag, 6 energy cost.
		String[][] spellsData = SpellUtils.getSpells();

		List<String[]> unlockedSpells = new ArrayList<>();
		List<String[]> lockedSpells = new ArrayList<>();

		// Preload all advancement progress via reflection-safe accessor
		Minecraft mc = Minecraft.m_91087_();
		// Progress is read only when a player and connection exist. Otherwise manager stays null,
		// and isAdvancementDone locks every spell that names an advancement.
		ClientAdvancements manager = (mc.f_91074_ != null && mc.f_91074_.f_108617_ != null)
			? mc.f_91074_.f_108617_.m_105145_()
			: null;
		Map<?, AdvancementProgress> progressMap = (manager != null) ? getProgressMap(manager) : null;
		Map<ResourceLocation, AdvancementProgress> progressById = buildProgressById(progressMap);

		// If client progress isn't loaded yet, poll until it is.
		if (manager != null && (progressMap == null || progressMap.isEmpty() || progressById.isEmpty())) {
			this.pendingAdvancementSyncRefresh = true;
		}

		for (String[] spell : spellsData) {
			// Only rows whose index 5 equals "true", in any case, are listed at all.
			if (spell.length > 5 && "true".equalsIgnoreCase(spell[5])) {
				boolean isUnlocked;
				// Server data wins once it is ready; advancements are only the fallback while
				// waiting.
				if (SpellUnlocksCache.isReady()) {
					isUnlocked = SpellUnlocksCache.isUnlocked(spell[0]);
				} else {
					isUnlocked = isAdvancementDone(spell[4], manager, progressById);
				}
				if (isUnlocked) {
					unlockedSpells.add(spell);
				} else {
					lockedSpells.add(spell);
				}
			}
		}

		// Build Favourites page(s) if any favourites are present (paginate 4 per page)
		List<String> favouriteOrder = ClientSpellFavourites.getFavourites(ClientSpellFavourites.getCurrentPlayerId());
		if (!favouriteOrder.isEmpty()) {
			// Ids are trimmed and lower-cased on both sides, so a stored " Fireball" still matches
			// "fireball".
			Map<String, String[]> unlockedById = new HashMap<>();
			for (String[] s : unlockedSpells) {
				if (s != null && s.length > 0 && s[0] != null) {
					unlockedById.put(s[0].trim().toLowerCase(), s);
				}
			}

			List<String[]> favourites = new ArrayList<>();
			// Favourites keep their stored order. Blank ids, unknown ids and ids that are not
			// unlocked are dropped, so a locked spell never appears on a Favourites page.
			for (String favId : favouriteOrder) {
				if (favId == null || favId.isBlank()) continue;
				String[] spell = unlockedById.get(favId.trim().toLowerCase());
				if (spell != null) {
					favourites.add(spell);
				}
			}

			// Example: 10 favourites give pages of 4, 4 and 2. Each favourite also stays on its
			// type page.
			for (int i = 0; i < favourites.size(); i += 4) {
				int end = Math.min(i + 4, favourites.size());
				pages.add(new SpellPage(FAVOURITES_PAGE, new ArrayList<>(favourites.subList(i, end))));
			}
		}

		// Every unlocked row needs a non-null type at index 2, because groupingBy rejects null
		// keys. Within a type, spells keep their getSpells order, but the type keys come back
		// unordered, hence the sort below.
		Map<String, List<String[]>> spellsByType = unlockedSpells.stream()
																 .collect(Collectors.groupingBy(spell -> spell[2]));

		List<String> sortedTypes = new ArrayList<>(spellsByType.keySet());
		// Generic sorts first, then Dark, then the rest alphabetically ignoring case. For example,
		// {Necromancy, Dark, Generic, Elemental} becomes Generic, Dark, Elemental, Necromancy.
		sortedTypes.sort((t1, t2) -> {
			if (t1.equalsIgnoreCase("Generic")) return -1;
			if (t2.equalsIgnoreCase("Generic")) return 1;
			if (t1.equalsIgnoreCase("Dark")) return -1;
			if (t2.equalsIgnoreCase("Dark")) return 1;
			return t1.compareToIgnoreCase(t2);
		});

		for (String type : sortedTypes) {
			List<String[]> typeSpells = spellsByType.get(type);
			for (int i = 0; i < typeSpells.size(); i += 4) {
				int end = Math.min(i + 4, typeSpells.size());
				pages.add(new SpellPage(type, typeSpells.subList(i, end)));
			}
		}

		// Locked spells of every type share the Locked pages, in getSpells order.
		if (!lockedSpells.isEmpty()) {
			for (int i = 0; i < lockedSpells.size(); i += 4) {
				int end = Math.min(i + 4, lockedSpells.size());
				pages.add(new SpellPage("Locked", lockedSpells.subList(i, end)));
			}
		}
	}

	/**
	 * A blank advancement id means no requirement, so the spell is unlocked. A null manager means
	 * locked. The preloaded map is tried before a reflective lookup, and any miss counts as
	 * locked.
	 */
	private boolean isAdvancementDone(String advancementId, ClientAdvancements manager,
									 Map<ResourceLocation, AdvancementProgress> progressById) {
		if (advancementId == null || advancementId.isBlank()) {
			return true;
		}
		if (manager == null) {
			return false;
		}

		ResourceLocation key;
		if (advancementId.contains(":")) {
			key = ResourceLocation.m_135820_(advancementId);
		} else {
			// An id without a namespace gets the maleficium namespace, e.g. "first_spell" becomes
			// maleficium:first_spell.
			key = new ResourceLocation("maleficium", advancementId);
		}

		// A null parsed key counts as locked rather than being looked up.
		if (key == null) {
			return false;
		}

		// Use preloaded progress if available
		AdvancementProgress byIdProgress = progressById.get(key);
		if (byIdProgress != null) {
			return byIdProgress.m_8193_();
		}

		// Falls back to finding the advancement in the manager's list and asking for its progress
		// through reflection.
		Advancement advancement = manager.m_104396_().m_139337_(key);
		if (advancement == null) {
			return false;
		}

		AdvancementProgress progress = getProgressViaMethod(manager, advancement);
		return progress != null && progress.m_8193_();
	}

	/**
	 * Looks up the progress getter once and caches it in a static field. If none is found, the
	 * field stays null and the search repeats on each call. Any reflection failure yields null,
	 * which the caller treats as not done.
	 */
	private static AdvancementProgress getProgressViaMethod(ClientAdvancements manager, Advancement advancement) {
		try {
			Method method = clientAdvancementProgressGetter;
			if (method == null) {
				method = findClientAdvancementProgressGetter();
				clientAdvancementProgressGetter = method;
			}
			if (method == null) {
				return null;
			}

			return (AdvancementProgress) method.invoke(manager, advancement);
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Picks the first declared method shaped Advancement -> AdvancementProgress and opens it for
	 * access. getDeclaredMethods has no defined order, so this depends on there being just one
	 * such method.
	 */
	private static Method findClientAdvancementProgressGetter() {
		for (Method m : ClientAdvancements.class.getDeclaredMethods()) {
			if (m.getReturnType() == AdvancementProgress.class
				&& m.getParameterCount() == 1
				&& m.getParameterTypes()[0] == Advancement.class) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	/**
	 * Tries the field name "progress" first, then "f_104390_". Returns null if neither can be
	 * read.
	 */
	private static Map<?, AdvancementProgress> getProgressMap(ClientAdvancements manager) {
		// Read the progress map via reflection
		try {
			Field progressField;
			try {
				progressField = ClientAdvancements.class.getDeclaredField("progress");
			} catch (NoSuchFieldException e) {
				progressField = ClientAdvancements.class.getDeclaredField("f_104390_");
			}
			progressField.setAccessible(true);
			// Any failure, such as a missing field or denied access, returns null. initPages
			// treats null as progress not loaded and starts polling.
			return (Map<?, AdvancementProgress>) progressField.get(manager);
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Re-keys the progress map by advancement id, whatever its original key type. Entries whose id
	 * cannot be found or whose value is null are dropped, so an empty result also means the
	 * progress is unusable.
	 */
	private static Map<ResourceLocation, AdvancementProgress> buildProgressById(
		Map<?, AdvancementProgress> progressMap) {
		Map<ResourceLocation, AdvancementProgress> byId = new HashMap<>();
		if (progressMap == null || progressMap.isEmpty()) {
			return byId;
		}

		for (Map.Entry<?, AdvancementProgress> entry : progressMap.entrySet()) {
			ResourceLocation id = tryGetAdvancementId(entry.getKey());
			if (id != null && entry.getValue() != null) {
				byId.put(id, entry.getValue());
			}
		}

		return byId;
	}

	/**
	 * A ResourceLocation key is used as it is, and an Advancement key is asked for its id
	 * directly. Any other key type goes through the first no-arg method that returns a
	 * ResourceLocation. Any failure returns null.
	 */
	private static ResourceLocation tryGetAdvancementId(Object advancementKey) {
		if (advancementKey == null) {
			return null;
		}
		if (advancementKey instanceof ResourceLocation rl) {
			return rl;
		}
		if (advancementKey instanceof Advancement adv) {
			// Catching Throwable lets even linkage errors fall through to the reflective path.
			try {
				return adv.m_138327_();
			} catch (Throwable ignored) {
				// fall through to reflection
			}
		}
		try {
			Method method = findZeroArgResourceLocationGetter(advancementKey.getClass());
			if (method == null) {
				return null;
			}
			Object value = method.invoke(advancementKey);
			return (value instanceof ResourceLocation resource) ? resource : null;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Public methods, inherited ones included, are searched before declared ones. The first match
	 * in each array wins, and Java does not define that array order.
	 */
	private static Method findZeroArgResourceLocationGetter(Class<?> clazz) {
		for (Method m : clazz.getMethods()) {
			if (m.getParameterCount() == 0 && m.getReturnType() == ResourceLocation.class) {
				m.setAccessible(true);
				return m;
			}
		}
		for (Method m : clazz.getDeclaredMethods()) {
			if (m.getParameterCount() == 0 && m.getReturnType() == ResourceLocation.class) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	/**
	 * Applies the same test initPages uses to set the pending flag: a connection must exist and
	 * the progress map must yield at least one id.
	 */
	private static boolean isAdvancementProgressAvailable() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || mc.f_91074_.f_108617_ == null) {
			return false;
		}

		ClientAdvancements manager = mc.f_91074_.f_108617_.m_105145_();
		Map<?, AdvancementProgress> progressMap = getProgressMap(manager);
		return progressMap != null && !progressMap.isEmpty() && !buildProgressById(progressMap).isEmpty();
	}

	/**
	 * Returns without a connection, so no unlock poll starts and the pages rely on advancements
	 * alone.
	 */
	private void requestUnlockedSpellsFromServer() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || mc.f_91074_.f_108617_ == null) {
			return;
		}

		// Mark unlock data as pending until the server responds.
		SpellUnlocksCache.reset();
		this.pendingServerUnlockSyncRefresh = true;
		this.serverUnlockRefreshCooldownTicks = 0;

		// Ask the server for the authoritative unlocked list.
		ModMessages.sendToServer(new RequestUnlockedSpellsC2SPacket());
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

		int centerX = this.f_96543_ / 2;
		int centerY = this.f_96544_ / 2;
		int baseRadius = Math.min(90, Math.min(this.f_96543_, this.f_96544_) / 4);

		// Animate size+alpha from 0 -> 1
		float t = (openTicks + partialTick) / (float) OPEN_ANIMATION_TICKS;
		if (t < 0.0f) t = 0.0f;
		if (t > 1.0f) t = 1.0f;
		float eased = easeOutCubic(t);
		// Names sit on this radius, which grows with eased. Halfway through (t=0.5), eased is
		// 1-0.5^3=0.875, so a base of 90 gives 78.
		int radius = Math.max(1, (int) (baseRadius * eased));
		// On a 854x480 screen this is min(145, 230) = 145.
		int overlayRadius = Math.min(radius + 55, Math.min(this.f_96543_, this.f_96544_) / 2 - 10);

		drawFilledCircle(guiGraphics, centerX, centerY, overlayRadius, withAlpha(0xFFAAAAAA, 0.5f * eased));

		if (pages.isEmpty()) {
			guiGraphics.m_280137_(this.f_96547_, "No spells available", this.f_96543_ / 2, this.f_96544_ / 2, 0xFFFFFF);
			return;
		}

		SpellPage currentPage = pages.get(pageIndex);
		List<String[]> spells = currentPage.spells;
      boolean isFavouritesPage = FAVOURITES_PAGE.equals(currentPage.magicType);
		UUID playerId = ClientSpellFavourites.getCurrentPlayerId();
      List<String> favouriteOrder = isFavouritesPage ? ClientSpellFavourites.getFavourites(playerId) : List.of();
      Map<String, Integer> favouriteIndex = new HashMap<>();
      if (isFavouritesPage && !favouriteOrder.isEmpty()) {
         for (int i = 0; i < favouriteOrder.size(); i++) {
            String id = favouriteOrder.get(i);
            if (id != null) {
               favouriteIndex.put(id.trim().toLowerCase(), i);
            }
         }
      }
		int numSpells = spells.size();
		// Pages are never empty, so numSpells is at least 1 and the division is safe.
		double angleStep = 2 * Math.PI / numSpells;

		// Determine selection independent of viewport; highlight only after animation is nearly complete
		double dx = mouseX - centerX;
		double dy = mouseY - centerY;
		double dist = Math.sqrt(dx * dx + dy * dy);
		this.selectedIndex = -1;
		// Selection starts once t reaches 0.70 and ignores the 20 px around the centre.
		if (t >= 0.70f && dist > 20) {
			double angle = Math.atan2(dy, dx);
			// Sectors are centred on each name, so the first one starts half a step before
			// straight up. Example with 4 spells: step π/2 and start -3π/4. The mouse straight up
			// gives atan2 -π/2, relative angle π/4, index 0. Straight right gives relative 3π/4,
			// index 1.
			double sectorStart = -(Math.PI / 2) - angleStep / 2;
			double relativeAngle = angle - sectorStart;
			while (relativeAngle < 0) relativeAngle += 2 * Math.PI;
			while (relativeAngle >= 2 * Math.PI) relativeAngle -= 2 * Math.PI;
			int index = (int) (relativeAngle / angleStep);
			if (index >= 0 && index < numSpells) {
				this.selectedIndex = index;
			}
		}

		int currentEnergy = 0;
		// Get the player's magical energy
		if (Minecraft.m_91087_().f_91074_ != null) {
			// Without the capability, energy stays 0, so any positive cost counts as unaffordable.
			currentEnergy = Minecraft.m_91087_().f_91074_.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY)
					.map(vars -> vars.magicalEnergy)
					.orElse(0);
		}

		// Draw pie-slice highlights (or locked-red highlights)
		double sectorStart = -(Math.PI / 2) - angleStep / 2;
		// An inner radius of 18 leaves the centre clear for the page counter text.
		float innerRadius = Math.max(0, 18f * eased);
		boolean isLockedPage = "Locked".equals(currentPage.magicType);
		for (int i = 0; i < numSpells; i++) {
			double startAngle = sectorStart + i * angleStep;
			double endAngle = startAngle + angleStep;
			// Alternating alpha lets neighbouring sectors be told apart.
			float baseAlpha = (i & 1) == 0 ? 0.10f : 0.14f;
			int baseColor = isLockedPage ? 0xFFAA2222 : 0xFF888888;
			int argb = withAlpha(baseColor, baseAlpha * eased);
			if (i == selectedIndex) {
				int highlightColor;
				if (isLockedPage) {
					highlightColor = 0xFFFF5555; // strong red
				} else {
					// Check energy for available spells
					int cost = 0;
					String[] spellData = spells.get(i);
					// A cost at index 6 that is absent or not a number defaults to 0, so the spell
					// always counts as affordable.
					if (spellData.length > 6) {
						try {
							cost = Integer.parseInt(spellData[6]);
						} catch (NumberFormatException ignored) {
						}
					}
					boolean hasEnoughEnergy = currentEnergy >= cost;
					highlightColor = hasEnoughEnergy ? 0xFFFFFFFF : 0xFFFF5555; // White or Red
				}
				argb = withAlpha(highlightColor, 0.22f * eased);
			}
			drawRingSector(guiGraphics, centerX, centerY, innerRadius, overlayRadius, startAngle, endAngle, argb);
		}

		// Draw spell info with energy checking
		for (int i = 0; i < numSpells; i++) {
			String[] spellData = spells.get(i);
			String magicType = spellData[2];
			String spellName = spellData[3];
			int cost = 0;

			// Get spell cost - check if it exists in the array and has a valid value
			if (spellData.length > 6) {
				try {
					cost = Integer.parseInt(spellData[6]);
				} catch (NumberFormatException ignored) {
				}
			}

			// Uses the same angle formula as the click and scroll hit tests, and they must stay in
			// step.
			double angle = (i * angleStep) - (Math.PI / 2);
			int x = (int) (centerX + radius * Math.cos(angle));
			int y = (int) (centerY + radius * Math.sin(angle));

			// Determine spell name color based on energy cost
			int color = 0xFFFFFF; // Default white
         int costColor = 0xFFFF55;
			boolean isLocked = "Locked".equals(currentPage.magicType);
			boolean hasEnoughEnergy = currentEnergy >= cost;
			if (!isLocked && !hasEnoughEnergy) {
				color = 0xAA0000; // Dark red for unavailable spells
            costColor = 0xFF5555;
			}
			if (i == selectedIndex && !isLocked && hasEnoughEnergy) {
				color = 0xFFFF00; // Yellow for selected and available
			}

			// Locked names carry red strikethrough styling in the component itself and get no cost
			// or star.
			if (isLocked) {
				Component lockedName = Component.m_237113_(spellName)
						.m_130944_(ChatFormatting.RED, ChatFormatting.STRIKETHROUGH);
				guiGraphics.m_280653_(this.f_96547_, lockedName, x, y, 0xFFFFFF);
				guiGraphics.m_280168_().m_85836_();
				guiGraphics.m_280168_().m_252880_(x, y + 10, 0);
				guiGraphics.m_280168_().m_85841_(0.65f, 0.65f, 0.65f);
				guiGraphics.m_280137_(this.f_96547_, magicType, 0, 0, getMagicTypeColor(magicType));
				guiGraphics.m_280168_().m_85849_();
			} else {
				guiGraphics.m_280137_(this.f_96547_, spellName, x, y, color);
				guiGraphics.m_280168_().m_85836_();
				guiGraphics.m_280168_().m_252880_(x, y + 10, 0);
				guiGraphics.m_280168_().m_85841_(0.65f, 0.65f, 0.65f);
				guiGraphics.m_280137_(this.f_96547_, magicType, 0, 0, getMagicTypeColor(magicType));
				guiGraphics.m_280168_().m_85849_();

				// A cost of 0 draws no cost label.
				if (cost > 0) {
					guiGraphics.m_280168_().m_85836_();
					guiGraphics.m_280168_().m_252880_(x, y + 20, 0);
					guiGraphics.m_280168_().m_85841_(0.7f, 0.7f, 0.7f);
					guiGraphics.m_280137_(this.f_96547_, cost + " ME", 0, 0, costColor);
					guiGraphics.m_280168_().m_85849_();
				}

				// Draw favourite star next to the name (non-locked only)
				String spellId = spellData[0];
				boolean isFav = ClientSpellFavourites.isFavourite(playerId, spellId);
				String glyph = isFav ? "\u2605" : "\u2606"; // solid or outline star
				int nameWidth = this.f_96547_.m_92895_(spellName);
				int starX = x + nameWidth / 2 + 4;
				int starY = y - 4;
				int starW = 9, starH = 9;
				boolean hoverStar = mouseX >= starX && mouseX <= starX + starW && mouseY >= starY && mouseY <= starY + starH;
				int starColor = isFav ? 0xFFD700 : 0x888888;
				if (hoverStar) {
					starColor = 0xFFFFFF;
					guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(isFav ? "Unfavourite" : "Favourite"), mouseX, mouseY);
				}
				guiGraphics.m_280488_(this.f_96547_, glyph, starX, starY, starColor);

            // If on Favourites page and spell is favourited, draw up/down arrows for ordering
            if (isFavouritesPage && isFav) {
               String normalized = spellId == null ? "" : spellId.trim().toLowerCase();
               int idx = favouriteIndex.getOrDefault(normalized, -1);
               boolean canUp = idx > 0;
               boolean canDown = idx != -1 && idx < favouriteOrder.size() - 1;
               String upGlyph = "\u25B2";
               String downGlyph = "\u25BC";
               int arrowsX = starX + 10;
               int upY = starY - 4;
               int downY = starY + 4;
               int arrowW = 9, arrowH = 9;
               boolean hoverUp = mouseX >= arrowsX && mouseX <= arrowsX + arrowW && mouseY >= upY && mouseY <= upY + arrowH;
               boolean hoverDown = mouseX >= arrowsX && mouseX <= arrowsX + arrowW && mouseY >= downY && mouseY <= downY + arrowH;
               int upColor = canUp ? 0xFFFFFF : 0x666666;
               int downColor = canDown ? 0xFFFFFF : 0x666666;
               if (hoverUp) { guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Move up"), mouseX, mouseY); upColor = canUp ? 0xFFFFAA : upColor; }
               if (hoverDown) { guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Move down"), mouseX, mouseY); downColor = canDown ? 0xFFFFAA : downColor; }
               guiGraphics.m_280488_(this.f_96547_, upGlyph, arrowsX, upY, upColor);
               guiGraphics.m_280488_(this.f_96547_, downGlyph, arrowsX, downY, downColor);
            }
			}
		}

		// Center header
		String header = currentPage.magicType;
		// Only real magic types get the " Magic" suffix.
		if (!"Locked".equals(header) && !FAVOURITES_PAGE.equals(header)) {
			header += " Magic";
		}
		// Placed 30 px above the top of the name circle, so it rises as the circle grows.
		guiGraphics.m_280137_(this.f_96547_, header, centerX, centerY - radius - 30,
				getPageHeaderColor(currentPage.magicType));
		// Shown 1-based, e.g. "Page 1/3".
		guiGraphics.m_280137_(this.f_96547_, "Page " + (pageIndex + 1) + "/" + pages.size(), centerX, centerY, 0xFFFFFF);

		renderNavControls(guiGraphics, mouseX, mouseY, eased, centerX, centerY, overlayRadius);
	}

	/**
	 * Starts fast and finishes slowly: 0 maps to 0, 1 to 1 and 0.5 to 0.875.
	 */
	private static float easeOutCubic(float t) {
		float inv = 1.0f - t;
		return 1.0f - (inv * inv * inv);
	}

	/**
	 * Replaces the alpha byte with alpha scaled to 0..255 and truncated; for example, 0.5 gives
	 * 127 (0x7F). An alpha at or below 0 returns fully transparent black, and one above 1 is
	 * capped.
	 */
	private static int withAlpha(int rgb, float alpha) {
		if (alpha <= 0.0f) return 0x00000000;
		if (alpha >= 1.0f) alpha = 1.0f;
		int a = (int) (alpha * 255.0f);
		return (a << 24) | (rgb & 0x00FFFFFF);
	}

	/**
	 * Draws a solid disc as a triangle fan: the centre vertex plus 65 rim points, with the last
	 * repeating the first to close the fan. Vertices pass through the current pose matrix, so pose
	 * translations apply. Cull and depth test are turned off for the draw and back on afterwards;
	 * blending stays enabled.
	 */
	private static void drawFilledCircle(GuiGraphics guiGraphics, int centerX, int centerY, int radius, int argb) {
		if (radius <= 0) return;

		float a = ((argb >>> 24) & 0xFF) / 255.0f;
		float r = ((argb >>> 16) & 0xFF) / 255.0f;
		float g = ((argb >>> 8) & 0xFF) / 255.0f;
		float b = (argb & 0xFF) / 255.0f;

		Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableCull();
		RenderSystem.disableDepthTest();
		RenderSystem.setShader(GameRenderer::m_172811_);

		int segments = 64;
		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();
		buffer.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);

		buffer.m_252986_(matrix, centerX, centerY, 0).m_85950_(r, g, b, a).m_5752_();

		for (int i = 0; i <= segments; i++) {
			double angle = 2.0 * Math.PI * ((double) i / (double) segments);
			float x = (float) (centerX + radius * Math.cos(angle));
			float y = (float) (centerY + radius * Math.sin(angle));
			buffer.m_252986_(matrix, x, y, 0).m_85950_(r, g, b, a).m_5752_();
		}

		BufferUploader.m_231202_(buffer.m_231175_());

		RenderSystem.enableDepthTest();
		RenderSystem.enableCull();
	}

	/**
	 * Fills the ring between innerRadius and outerRadius from startAngle to endAngle as a triangle
	 * strip, taking an outer and then an inner vertex at each step. It draws nothing for an empty
	 * or reversed angle span, a zero outer radius, an inner radius not below the outer, or zero
	 * alpha.
	 */
	private static void drawRingSector(GuiGraphics guiGraphics, int centerX, int centerY,
									  float innerRadius, float outerRadius,
									  double startAngle, double endAngle,
									  int argb) {
		if (outerRadius <= 0.0f || endAngle <= startAngle) return;
		if (innerRadius < 0.0f) innerRadius = 0.0f;
		if (innerRadius >= outerRadius) return;

		float a = ((argb >>> 24) & 0xFF) / 255.0f;
		if (a <= 0.0f) return;
		float r = ((argb >>> 16) & 0xFF) / 255.0f;
		float g = ((argb >>> 8) & 0xFF) / 255.0f;
		float b = (argb & 0xFF) / 255.0f;

		Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableCull();
		RenderSystem.disableDepthTest();
		RenderSystem.setShader(GameRenderer::m_172811_);

		// Uses about 48 segments per full turn, with a minimum of 6. A quarter sector (4 spells)
		// uses 12; a single full-circle sector uses 48.
		int segments = Math.max(6, (int) Math.ceil(48.0 * ((endAngle - startAngle) / (2.0 * Math.PI))));
		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();
		buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);

		for (int i = 0; i <= segments; i++) {
			double t = (double) i / (double) segments;
			double angle = startAngle + (endAngle - startAngle) * t;

			float ox = (float) (centerX + outerRadius * Math.cos(angle));
			float oy = (float) (centerY + outerRadius * Math.sin(angle));
			float ix = (float) (centerX + innerRadius * Math.cos(angle));
			float iy = (float) (centerY + innerRadius * Math.sin(angle));

			buffer.m_252986_(matrix, ox, oy, 0).m_85950_(r, g, b, a).m_5752_();
			buffer.m_252986_(matrix, ix, iy, 0).m_85950_(r, g, b, a).m_5752_();
		}

		BufferUploader.m_231202_(buffer.m_231175_());

		RenderSystem.enableDepthTest();
		RenderSystem.enableCull();
	}

	/**
	 * Unknown types and null fall back to the same grey as Generic.
	 */
	private static int getMagicTypeColor(String magicType) {
		if (magicType == null) {
			return 0xAAAAAA;
		}
		if (magicType.equalsIgnoreCase("Dark")) {
			return 0x555555;
		}
		if (magicType.equalsIgnoreCase("Generic")) {
			return 0xAAAAAA;
		}
		if (magicType.equalsIgnoreCase("Necromancy")) {
			return 0xAA0000;
		}
		if( magicType.equalsIgnoreCase("Elemental"))
		{
			return 0x55FF55;
		}
		return 0xAAAAAA;
	}

	private static int getPageHeaderColor(String pageMagicType) {
		// Locked pages get red, Favourites pages gold, and any other page the colour of its magic
		// type.
		if (pageMagicType != null && pageMagicType.equalsIgnoreCase("Locked")) {
			return 0xFF5555;
		}
         if (pageMagicType != null && pageMagicType.equalsIgnoreCase(FAVOURITES_PAGE)) {
            return 0xFFD700;
         }
		return getMagicTypeColor(pageMagicType);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_RIGHT) {
			if (pageIndex < pages.size() - 1) {
				pageIndex++;
				clampPageIndex();
			}
			return true;
		} else if (keyCode == GLFW.GLFW_KEY_LEFT) {
			if (pageIndex > 0) {
				pageIndex--;
				clampPageIndex();
			}
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
		if (SpellSelectionKeybind.SPELL_SELECTION_KEY.m_90832_(keyCode, scanCode)) {
			castSelectedSpell();
			this.m_7379_();
			return true;
		}
		return super.m_7920_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		// Same as the key handler, for a mouse button bound to the spell selection key.
		if (SpellSelectionKeybind.SPELL_SELECTION_KEY.m_90830_(button)) {
			castSelectedSpell();
			this.m_7379_();
			return true;
		}
		return super.m_6348_(mouseX, mouseY, button);
	}

	/**
	 * Casts only when a slot is selected and the page is not Locked. It hands the spell's display
	 * name at index 3 to the player's connection.
	 */
	private void castSelectedSpell() {
		if (this.selectedIndex != -1 && !pages.isEmpty()) {
			SpellPage currentPage = pages.get(pageIndex);
			if ("Locked".equals(currentPage.magicType)) {
				return;
			}
			// Guards the index because the pages may have been rebuilt since the last render.
			if (this.selectedIndex < currentPage.spells.size()) {
				String spellName = currentPage.spells.get(this.selectedIndex)[3];
				Minecraft.m_91087_().f_91074_.f_108617_.m_246175_(spellName);
			}
		}
	}

	/**
	 * One page: magicType holds a real type, the Favourites label or "Locked", and spells holds 1
	 * to 4 rows in display order.
	 */
	private static class SpellPage {
		String magicType;
		List<String[]> spells;

		public SpellPage(String magicType, List<String[]> spells) {
			this.magicType = magicType;
			this.spells = spells;
		}
	}
}
