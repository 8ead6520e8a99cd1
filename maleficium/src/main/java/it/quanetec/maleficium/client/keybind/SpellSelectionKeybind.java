/*
 * Registers a client key mapping and, at the end of each client tick, decides whether a press
 * should open SpellSelectionScreen. The outer class receives the registration event on the mod
 * bus. The nested ClientEvents class listens for ticks on the default bus. A press goes through
 * four checks: the player field, the current screen field, a vampire and config check, and finally
 * the player's capability data together with an inventory scan for a tagged Patchouli book.
 */
package it.quanetec.maleficium.client.keybind;

import it.quanetec.maleficium.client.gui.SpellSelectionScreen;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.network.ModVariables;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * Keybind handler for opening the spell selection GUI
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpellSelectionKeybind {

    /**
     * The default binding is left Alt; the two string keys name the binding and its category.
     */
    public static final KeyMapping SPELL_SELECTION_KEY = new KeyMapping(
            "key.maleficium.spell_selection",  // key description key
            GLFW.GLFW_KEY_LEFT_ALT,
            "key.categories.maleficium"        // key category key
    );

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(SPELL_SELECTION_KEY);
    }

    /**
     * This class is registered without a bus argument, so unlike the outer class it gets the
     * game's tick events.
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so each tick is processed once.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.m_91087_();

                // Skip if in menu or no player
                if (mc.f_91074_ == null || mc.f_91080_ != null) {
                    return;
                }

                if (SPELL_SELECTION_KEY.m_90857_()) {
                    // Vampires are blocked only while ENABLE_HERETICS is false; when the option is
                    // true they pass on to the magic and grimoire checks.
                    if(SpeciesCheck.isAnyVampire(mc.f_91074_)&&!MaleficiumCommonConfigs.ENABLE_HERETICS.get()) return;
                    mc.f_91074_.getCapability(ModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
                        // Check if player has magic and grimoire
                        if (vars.hasMagic && hasGrimoire(mc.f_91074_)) {
                            mc.m_91152_(new SpellSelectionScreen());
                        } else if (!hasGrimoire(mc.f_91074_)) {
                            // The second argument is true, which shows the warning in the action
                            // bar and not in chat.
                            mc.f_91074_.m_5661_(
                                    Component.m_237113_("§cYou need the Witchcraft Grimoire to select spells."),
                                    true
                            );
                        }
                    });
                }
            }
        }

        /**
         * Check if the player has the Patchouli grimoire in their inventory
         */
        private static boolean hasGrimoire(Player player) {
            // Every inventory slot is scanned, and the method returns at the first match.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (!stack.m_41619_()) {
                    // Get the item's registry name
                    ResourceLocation itemRegistryName =
                            ForgeRegistries.ITEMS.getKey(stack.m_41720_());

                    // Check for Patchouli guide book
                    if (itemRegistryName != null &&
                            itemRegistryName.toString().equals("patchouli:guide_book")) {

                        // Check for maleficium witchcraft grimoire tag
                        CompoundTag tag = stack.m_41783_();
                        // A generic guide book is not enough: its patchouli:book tag must name
                        // exactly maleficium:witchcraft_grimoire.
                        if (tag != null && tag.m_128441_("patchouli:book")) {
                            String bookId = tag.m_128461_("patchouli:book");
                            if (bookId.equals("maleficium:witchcraft_grimoire")) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }
}
