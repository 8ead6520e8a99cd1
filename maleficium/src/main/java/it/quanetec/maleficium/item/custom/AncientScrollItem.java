/*
 * Scroll item that holds one spell as three string keys in its stack tag. A crouching use on a
 * blank scroll rolls a random spell through SpellUtils and writes its id, rarity and magic type. A
 * plain use on a blank scroll only prompts. Using a filled scroll resolves the details again from
 * the stored id and passes it to SpellUtils.grantSpellAchievement, whose boolean picks the chat
 * message. The tooltip reads the same keys and colours the rarity and magic type through
 * getColour.
 */
package it.quanetec.maleficium.item.custom;

import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AncientScrollItem extends Item {
    private static final String SPELL = "spell";
    private static final String RARITY = "rarity";
    private static final String MAGIC_TYPE = "magictype";

    public AncientScrollItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    /**
     * Returns the single formatting-code character that callers put after a § sign. Rare and
     * Elemental share a code, and any label not listed, including unknown values from SpellUtils,
     * falls back to "f".
     */
    private String getColour(String input) {
        return switch (input) {
            case "Common" -> "7";
            case "Rare", "Elemental" -> "a";
            case "Epic" -> "9";
            case "Mythical" -> "5";
            case "Legendary" -> "6";
            case "Dark" -> "8";
            case "Necromancy" -> "4";
            default -> "f";
        };
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // All reveal and learn logic sits under this level check. The other side skips it and
        // reaches the final return with the stack unchanged.
        if (!level.m_5776_()) {
            CompoundTag tag = itemStack.m_41783_();
            // A scroll counts as blank when it has no tag or no SPELL key. RARITY and MAGIC_TYPE
            // are not checked here.
            if (tag == null || !tag.m_128441_(SPELL)) {
                if (player.m_6047_()) {
                    String randomSpell = SpellUtils.getRandomSpell();
                    // The details array is read by position: 0 is the id, 1 the rarity, 2 the
                    // magic type and 3 the display name.
                    String[] spellData = SpellUtils.getSpellDetails(randomSpell);
                    itemStack.m_41784_().m_128359_(SPELL, spellData[0]);
                    itemStack.m_41784_().m_128359_(RARITY, spellData[1]);
                    itemStack.m_41784_().m_128359_(MAGIC_TYPE, spellData[2]);
                    player.m_5661_(Component.m_237113_("§eCongrats! You got " + "§" + getColour(spellData[1]) + "§l" + spellData[3] + "§r§e!"), true);
                    // Returning right after the reveal means the same click never also learns the
                    // spell. Only a later use reaches the reading branch.
                    return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
                } else {
                    player.m_5661_(Component.m_237113_("§cCrouch + Right-Click to reveal the spell."), true);
                    return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
                }
            }
            // Both blank cases have already returned, so this point is reached only with a stored
            // SPELL id.
            if (tag != null && tag.m_128441_(SPELL)) {
                String spellID = tag.m_128461_(SPELL);
                String[] spellData = SpellUtils.getSpellDetails(spellID);
                String spellName = spellData[3];
                String spellAdvancementID = spellData[4];
                // This method does not shrink the stack on either outcome, so the same scroll can
                // be read again and reports the spell as already known.
                boolean newlyLearned = SpellUtils.grantSpellAchievement(player, spellID);
                if (newlyLearned) {
                    player.m_5661_(Component.m_237113_("§eYou read the ancient scroll and learned the spell: §f" + spellName), true);
                } else {
                    player.m_5661_(Component.m_237113_("§eYou read the ancient scroll, but you already know the spell: §f" + spellName), true);
                }
            } else {
                player.m_5661_(Component.m_237113_("§cThis scroll is blank and contains no spell."), true);
            }
        }
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The read hint needs all three keys. A stack with only SPELL shows the reveal hint but
        // still lists the spell below.
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_(SPELL) || !stack.m_41783_().m_128441_(RARITY) || !stack.m_41783_().m_128441_(MAGIC_TYPE)) {
            tooltip.add(Component.m_237113_("§7§oCrouch + Right-Click to reveal the spell."));
        } else {
            tooltip.add(Component.m_237113_("§7§oRight-Click to read the ancient scroll."));
        }
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(SPELL)) {
            String spellID = tag.m_128461_(SPELL);
            String[] spellData = SpellUtils.getSpellDetails(spellID);
            String spellName = spellData[3];
            tooltip.add(Component.m_237113_("§e§lSpell:§r §f" + spellName));
        }
        if (tag != null && tag.m_128441_(RARITY)) {
            String rarity = tag.m_128461_(RARITY);
            // The rarity is coloured by its own value; for example, "Epic" becomes "§9Epic".
            tooltip.add(Component.m_237113_("§c§lRarity:§r §" + getColour(rarity) + rarity));
        }
        if (tag != null && tag.m_128441_(MAGIC_TYPE)) {
            String magicType = tag.m_128461_(MAGIC_TYPE);
            tooltip.add(Component.m_237113_("§7§lMagic Type:§r §" + getColour(magicType) + magicType));
        }
    }
}
