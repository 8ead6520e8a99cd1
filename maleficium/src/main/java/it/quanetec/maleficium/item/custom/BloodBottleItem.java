/*
 * Bottle item whose stack tag records whose blood it holds. Drinking it has different effects
 * depending on the blood and the drinker's species. setBloodEntity captures the entity's type id
 * and name, plus the UUID and species of a player and, for vampires, an original-vampire id. Use
 * only starts drinking when the drinker and blood pass a first check. The finish method checks
 * again and applies the result: vampire blood gives a mortal drinker a long custom effect tied to
 * a still-registered original vampire, while other blood feeds vampires and werewolves. An empty
 * bottle falls back to BottleItem behaviour.
 */
package it.quanetec.maleficium.item.custom;

import it.quanetec.maleficium.data.OriginalVampireData;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.subroutine.PlayerUtils;
import it.quanetec.maleficium.subroutine.SoundPlayer;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BloodBottleItem extends BottleItem {

    private static final String BLOOD_ENTITY = "bloodEntity";
    private static final String BLOOD_ENTITY_NAME = "bloodEntityName";
    private static final String BLOOD_PLAYER_UUID = "bloodPlayerUUID";
    private static final String BLOOD_PLAYER_SPECIES = "bloodPlayerSpecies";
    private static final String BLOOD_PLAYER_ORIGINAL_VAMPIRE = "bloodPlayerOriginalVampire";
    /**
     * The villager-tier values are used for villager blood and for any non-vampire player blood.
     * The default values cover all other blood.
     */
    private static final int VILLAGER_HUNGER = 8;
    private static final float VILLAGER_SATURATION_MOD = 0.8f;
    private static final int DEFAULT_HUNGER = 5;
    private static final float DEFAULT_SATURATION_MOD = 0.6f;

    public BloodBottleItem() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON));
    }

    /**
     * The type id and name are written on every call. For vampire players, the original-vampire id
     * is their own UUID if they are an original vampire, otherwise whatever VariableManager
     * stores. A null or empty result leaves the key unset, and the finish method later treats such
     * blood as powerless.
     */
    public static void setBloodEntity(ItemStack stack, Entity entity) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(BLOOD_ENTITY, BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString());
        tag.m_128359_(BLOOD_ENTITY_NAME, entity.m_7755_().getString());
        if (entity instanceof Player player) {
            tag.m_128359_(BLOOD_PLAYER_UUID, player.m_20148_().toString());
            String species = VariableManager.getSpecies(player);
            tag.m_128359_(BLOOD_PLAYER_SPECIES, species);
            if (SpeciesCheck.isAnyVampire(player)) {
                String originalVampireUUID = SpeciesCheck.isOriginalVampire(player)
                        ? player.m_20148_().toString()
                        : VariableManager.getOriginalVampire(player);
                if (originalVampireUUID != null && !originalVampireUUID.isEmpty()) {
                    tag.m_128359_(BLOOD_PLAYER_ORIGINAL_VAMPIRE, originalVampireUUID);
                }
            }
        }
    }

    /**
     * Returns an empty string instead of null when unset, so callers can compare it with equals
     * directly.
     */
    public static String getBloodEntity(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(BLOOD_ENTITY)) {
            return tag.m_128461_(BLOOD_ENTITY);
        }
        return "";
    }

    public static String getBloodEntityName(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(BLOOD_ENTITY_NAME)) {
            return tag.m_128461_(BLOOD_ENTITY_NAME);
        }
        return "";
    }

    /**
     * A bottle counts as filled only when both the type id and the name are present;
     * setBloodEntity always writes both.
     */
    private static boolean hasBlood(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(BLOOD_ENTITY) && tag.m_128441_(BLOOD_ENTITY_NAME);
    }

    /**
     * Player blood is recognised only by the presence of the UUID key.
     */
    private static boolean isPlayerBlood(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(BLOOD_PLAYER_UUID);
    }

    private static String getPlayerSpecies(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(BLOOD_PLAYER_SPECIES)) {
            return tag.m_128461_(BLOOD_PLAYER_SPECIES);
        }
        return "";
    }

    /**
     * Both the plain and the original vampire species strings count as vampire blood.
     */
    private static boolean isVampirePlayerSpecies(String species) {
        return "vampire".equals(species) || "original_vampire".equals(species);
    }

    private static boolean isVampireBlood(ItemStack stack) {
        return isPlayerBlood(stack) && isVampirePlayerSpecies(getPlayerSpecies(stack));
    }

    /**
     * Replaces underscores with spaces, trims, splits on whitespace, then capitalises each word
     * and lowercases the rest. For example, "original_vampire" becomes "Original Vampire". Null,
     * empty or all-underscore input returns an empty string.
     */
    private static String prettySpecies(String raw) {
        if (raw == null || raw.isEmpty()) return "";
        String cleaned = raw.replace('_', ' ').trim();
        StringBuilder sb = new StringBuilder();
        String[] parts = cleaned.split("\\s+");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.isEmpty()) continue;
            sb.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) sb.append(part.substring(1).toLowerCase());
            if (i < parts.length - 1) sb.append(' ');
        }
        return sb.toString();
    }

    private static boolean isVillagerBlood(ItemStack stack) {
        return "minecraft:villager".equals(getBloodEntity(stack));
    }

    /**
     * Gives hunger times modifier times 2: 8 × 0.8 × 2 = 12.8 for the villager tier and 5 × 0.6 ×
     * 2 = 6.0 for the default tier.
     */
    private static float desiredSaturationAdd(int hunger, float saturationModifier) {
        return hunger * saturationModifier * 2.0f;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (hasBlood(stack)) {
            boolean drinkerIsVampire = SpeciesCheck.isAnyVampire(player);
            // Vampire blood is refused to vampires, and to anyone who already has
            // VAMPIRE_BLOOD_EFFECT. Other blood is refused to non-vampires.
            if (isVampireBlood(stack)) {
                if (drinkerIsVampire) {
                    // The message goes out only under the level check. The fail result is returned
                    // on both sides, so neither side starts the use.
                    if (!level.m_5776_()) {
                        player.m_5661_(Component.m_237113_("§cVampires can't drink vampire blood."), true);
                    }
                    return InteractionResultHolder.m_19092_(stack, level.m_5776_());
                }
                if (player.m_21124_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()) != null) {
                    if (!level.m_5776_()) {
                        player.m_5661_(Component.m_237113_("§cYou already have vampire blood in your system."), true);
                    }
                    return InteractionResultHolder.m_19092_(stack, level.m_5776_());
                }
                // Passing here only starts the use. The effects come from the finish method, which
                // repeats the checks because things can change during the use.
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            } else {
                if (!drinkerIsVampire) {
                    if (!level.m_5776_()) {
                        player.m_5661_(Component.m_237113_("§cOnly vampires can drink blood bottles."), true);
                    }
                    return InteractionResultHolder.m_19092_(stack, level.m_5776_());
                }
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return hasBlood(stack) ? UseAnim.DRINK : super.m_6164_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // A filled bottle takes 32 to drink, and uses the drink animation above; an empty bottle
        // keeps BottleItem's values.
        return hasBlood(stack) ? 32 : super.m_8105_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (hasBlood(stack) && livingEntity instanceof Player player) {
            // Only a ServerPlayer gets any effect. Any other player gets the stack back unchanged
            // and nothing is consumed.
            if (!(player instanceof ServerPlayer serverPlayer)) return stack;
            if (isVampireBlood(stack)) {
                // This check is stricter than the one in use: werewolves are also turned away
                // here, with no message and no bottle consumed.
                if (SpeciesCheck.isAnyVampire(serverPlayer) || SpeciesCheck.isWerewolf(serverPlayer)) {
                    return stack;
                }
                if (serverPlayer.m_21124_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()) != null) {
                    return stack;
                }

                CompoundTag tag = stack.m_41783_();
                // Each powerless case returns before the consume step below, so a failed bottle is
                // kept.
                if (tag == null || !tag.m_128441_(BLOOD_PLAYER_ORIGINAL_VAMPIRE)) {
                    serverPlayer.m_5661_(Component.m_237113_("§cThis blood has lost its power."), true);
                    return stack;
                }

                // The stored id must be a UUID, or the literal "server"
                String originalVampireUUIDStr = tag.m_128461_(BLOOD_PLAYER_ORIGINAL_VAMPIRE);
                // Only the parse's exception matters. The parsed UUID is discarded, and the
                // original string is what gets checked and stored below.
                try {
                    if (!"server".equals(originalVampireUUIDStr)) {
                        UUID.fromString(originalVampireUUIDStr);
                    }
                } catch (IllegalArgumentException ex) {
                    serverPlayer.m_5661_(Component.m_237113_("§cThis blood has lost its power."), true);
                    return stack;
                }

                if (serverPlayer.m_20194_() == null) {
                    serverPlayer.m_5661_(Component.m_237113_("§cThis blood has lost its power."), true);
                    return stack;
                }
                // The registry is read from the level returned by m_129783_, not from the
                // drinker's level, so the result does not depend on where the drinker stands.
                ServerLevel dataLevel = serverPlayer.m_20194_().m_129783_();
                // The id must still be registered now. Blood recorded from a vampire who is no
                // longer an original vampire fails here even though it was valid when bottled.
                if (!OriginalVampireData.get(dataLevel).isOriginalVampire(originalVampireUUIDStr)) {
                    serverPlayer.m_5661_(Component.m_237113_("§cThis blood has lost its power."), true);
                    return stack;
                }

                // A vanilla effect lasting 200 ticks at amplifier 2, alongside the main effect
                // below.
                serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 2, true, false));
                // 18000 ticks is 15 minutes at 20 ticks per second. The empty curative list stops
                // curative items from removing the effect early.
                MobEffectInstance vampireBloodEffectInstance = new MobEffectInstance(ModEffects.VAMPIRE_BLOOD_EFFECT.get(), 18000, 0, false, false, true);
                vampireBloodEffectInstance.setCurativeItems(Collections.emptyList());
                serverPlayer.m_7292_(vampireBloodEffectInstance);

                // Stores the bottled original-vampire id on the drinker, linking them to that
                // vampire.
                VariableManager.setOriginalVampire(serverPlayer, originalVampireUUIDStr);
                SoundPlayer.playBloodSuckSound(serverPlayer);
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
            } else {
                // Non-vampire blood feeds vampires and werewolves; anyone else gets the stack back
                // with nothing consumed.
                if (!SpeciesCheck.isAnyVampire(serverPlayer) && !SpeciesCheck.isWerewolf(serverPlayer)) return stack;
                boolean villagerTier = isVillagerBlood(stack) || isPlayerBlood(stack);
                int hunger = villagerTier ? VILLAGER_HUNGER : DEFAULT_HUNGER;
                float saturationMod = villagerTier ? VILLAGER_SATURATION_MOD : DEFAULT_SATURATION_MOD;
                PlayerUtils.addHungerForVampire(hunger, serverPlayer);
                float desiredSat = desiredSaturationAdd(hunger, saturationMod);
                float alreadyAddedSat = hunger * 0.5f;
                // hunger × 0.5 is subtracted as already given, clamped at zero. The villager tier
                // adds 12.8 − 4.0 = 8.8, and the default tier adds 6.0 − 2.5 = 3.5.
                float extraSat = Math.max(0f, desiredSat - alreadyAddedSat);
                PlayerUtils.addSaturation(serverPlayer, extraSat);
                SoundPlayer.playBloodSuckSound(serverPlayer);
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
            }

            // When this abilities flag is set, the stack is not shrunk and no empty bottle is
            // handed out.
            if (!serverPlayer.m_150110_().f_35937_) {
                stack.m_41774_(1);
                ItemStack emptyBottle = new ItemStack(Items.f_42590_);
                // When the last bottle is used, the empty bottle is returned to take its place in
                // the hand. Otherwise it goes to m_36176_ when m_36054_ returns false.
                if (stack.m_41619_()) {
                    return emptyBottle;
                }
                if (!serverPlayer.m_150109_().m_36054_(emptyBottle)) {
                    serverPlayer.m_36176_(emptyBottle, false);
                }
            }
            return stack;
        }
        return super.m_5922_(stack, level, livingEntity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        if (hasBlood(stack)) {
            // The hint is the reverse of the drinker rules: vampire blood is meant for mortals,
            // and all other blood for vampires.
            if (isVampireBlood(stack)) {
                tooltip.add(Component.m_237113_("§7§oMortals can drink this blood."));
            } else {
                tooltip.add(Component.m_237113_("§7§oVampires can drink this blood."));
            }
            tooltip.add(Component.m_237113_("§c§lBlood:§r §f" + getBloodEntityName(stack)));
            if (isPlayerBlood(stack)) {
                String species = prettySpecies(getPlayerSpecies(stack));
                // Only player blood with a stored, non-blank species adds a species line.
                if (!species.isEmpty()) {
                    tooltip.add(Component.m_237113_("§7§lSpecies:§r §f" + species));
                }
            }
        }
    }
}
