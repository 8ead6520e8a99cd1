/*
 * Runs a ritual when a witch kills their own wolf. On each living-death event it checks the
 * killer, the night and moon phase, the white oak blocks around the body, that the ritual is
 * learned, the magical energy, and the ingredients dropped nearby. Only after all of these pass
 * does it take the ingredients and then the energy. On success it changes the killer's dark magic,
 * karma and XP, and gives the vampire transition effect to every player within 15 blocks of the
 * wolf. countDropped supplies the ingredient totals used by the check that runs before anything is
 * consumed.
 */
package it.quanetec.maleficium.subroutine.magic.ritual;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.item.custom.BloodBottleItem;
import it.quanetec.maleficium.subroutine.MaleficiumXpHandler;
import it.quanetec.maleficium.subroutine.PlayerUtils;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireCreation {

    /**
     * The method is static so the class-level EventBusSubscriber registration finds it; it runs
     * for every living death, and the first test keeps only a wolf whose damage source resolves
     * through m_7639_ to a server player.
     */
    @SubscribeEvent
    public static void onDogDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Wolf dog && event.getSource().m_7639_() instanceof ServerPlayer player) {
            // Check if the dog is owned by the witch
            if (dog.m_21824_() && dog.m_269323_() == player && SpeciesCheck.isWitch(player)) {
                // A witch for whom SpeciesCheck.isAnyVampire is true can continue only when the
                // ENABLE_HERETICS config value is true.
                if (SpeciesCheck.isAnyVampire(player) && !MaleficiumCommonConfigs.ENABLE_HERETICS.get()) {
                    return;
                }

                // Check if it's night time
                Level level = dog.m_9236_();
                // If these tests fail, the handler ends without any message, so the player gets no
                // feedback on a wrong night.
                if (!level.m_46461_() && level.m_46941_() == 0) { // Night, moon phase 0 (full moon)
                    // Check the area around the dog's death spot
                    int logCount = 0;
                    int leafCount = 0;
                    BlockPos deathPos = dog.m_20183_();

                    // Scans the 11 by 11 by 11 cube centred on the block where the wolf died, 1331
                    // positions in all, and counts logs and leaves separately; a block adds to at
                    // most one count.
                    for (int x = -5; x <= 5; x++) {
                        for (int y = -5; y <= 5; y++) {
                            for (int z = -5; z <= 5; z++) {
                                BlockPos checkPos = deathPos.m_7918_(x, y, z);
                                BlockState state = level.m_8055_(checkPos);

                                if (state.m_60734_() == ModBlocks.WHITE_OAK_LOG.get()) {
                                    logCount++;
                                }
                                if (state.m_60734_() == ModBlocks.WHITE_OAK_LEAVES.get()) {
                                    leafCount++;
                                }
                            }
                        }
                    }

                    // Check if there are at least 3 log blocks and 3 leaves blocks in the area
                    if (logCount >= 3 && leafCount >= 3) {
                        // The learned and energy checks run only after the site is valid, so their
                        // messages appear only at a proper tree on the required night.
                        if (!SpellUtils.canCastSpell(player, "vampirecreation")) {
                            player.m_5661_(Component.m_237113_("§cYou haven't learned this ritual yet!"), true);
                            return;
                        }
                        // 250 equals the cost column of the vampirecreation row in SpellUtils but
                        // is written here separately, so the two must change together.
                        int energyCost = 250;

                        if (VariableManager.getMagicalEnergy(player) < energyCost) {
                            player.m_5661_(Component.m_237113_("§cYou do not have enough magical energy to complete this ritual."), true);
                            return;

                        }

                        // Ingredients are searched among item entities inside the wolf's bounding
                        // box grown by 5 blocks in each direction. The blood bottle must carry the
                        // id built from the entity-type registry key held in villagerBlood.
                        int glowstoneNeeded = 3;
                        int sunflowerNeeded = 3;
                        int bloodBottleNeeded = 1;

                        // Check for required items in the dropped items
                        List<ItemEntity> itemEntities = level.m_45976_(ItemEntity.class, dog.m_20191_().m_82400_(5.0));
                        String villagerBlood = BuiltInRegistries.f_256780_.m_7981_(EntityType.f_20492_).toString();
                        // Nothing is taken unless all three ingredients lie there in full.
                        if (countDropped(itemEntities, s -> s.m_41720_() == Items.f_42525_) < glowstoneNeeded
                                || countDropped(itemEntities, s -> s.m_41720_() == ModItems.CRUSHED_SUNFLOWER.get()) < sunflowerNeeded
                                || countDropped(itemEntities, s -> s.m_41720_() == ModItems.BLOOD_BOTTLE.get()
                                        && BloodBottleItem.getBloodEntity(s).equals(villagerBlood)) < bloodBottleNeeded) {
                            return;
                        }

                        // Takes what is needed from the stacks in list order, shrinking each stack
                        // and removing its entity once it is empty. For example, with stacks of 2
                        // and 2 of the first ingredient, 2 are taken from the first stack, which
                        // is then discarded, and 1 from the second, which keeps 1.
                        for (ItemEntity itemEntity : itemEntities) {
                            ItemStack stack = itemEntity.m_32055_();

                            if (glowstoneNeeded > 0 && stack.m_41720_() == Items.f_42525_) {
                                int remove = Math.min(stack.m_41613_(), glowstoneNeeded);
                                glowstoneNeeded -= remove;
                                stack.m_41774_(remove);
                                if (stack.m_41619_()) {
                                    itemEntity.m_146870_();
                                }
                            }
                            if (sunflowerNeeded > 0 && stack.m_41720_() == ModItems.CRUSHED_SUNFLOWER.get()) {
                                int remove = Math.min(stack.m_41613_(), sunflowerNeeded);
                                sunflowerNeeded -= remove;
                                stack.m_41774_(remove);
                                if (stack.m_41619_()) {
                                    itemEntity.m_146870_();
                                }
                            }
                            // Bottles that hold another entity's blood are left untouched.
                            if (bloodBottleNeeded > 0 && stack.m_41720_() == ModItems.BLOOD_BOTTLE.get()) {
                                String bloodEntity = BloodBottleItem.getBloodEntity(stack);
                                if (bloodEntity.equals(villagerBlood)) {
                                    int remove = Math.min(stack.m_41613_(), bloodBottleNeeded);
                                    bloodBottleNeeded -= remove;
                                    stack.m_41774_(remove);

                                    // Drop glass bottles
                                    for (int i = 0; i < remove; i++) {
                                        // One empty bottle entity is spawned at the consumed
                                        // stack's position for each bottle taken, so the container
                                        // goes back to the ground.
                                        ItemEntity glassBottle = new ItemEntity(level, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), new ItemStack(Items.f_42590_));
                                        level.m_7967_(glassBottle);
                                    }

                                    if (stack.m_41619_()) {
                                        itemEntity.m_146870_();
                                    }
                                }
                            }
                            // Leaves the loop as soon as all three counters reach zero; the
                            // greater-than-zero guards above already keep extra stacks from being
                            // shrunk.
                            if (glowstoneNeeded == 0 && sunflowerNeeded == 0 && bloodBottleNeeded == 0) {
                                break;
                            }
                        }

                        if (glowstoneNeeded > 0 || sunflowerNeeded > 0 || bloodBottleNeeded > 0) {
                            return;
                        }

                        // Energy is deducted after the ingredients are removed; a false result
                        // stops the handler with a message, before any reward or effect is
                        // applied.
                        if (!VariableManager.consumeMagicalEnergy(player, energyCost)) {
                            player.m_5661_(Component.m_237113_("§cYour magical energy was disrupted."), true);
                            return;
                        }

                        player.m_5661_(Component.m_237113_("§aYou have activated the vampire creation ritual."), true);

                        // From here the ritual has succeeded; karma is read and written back 50
                        // lower, and no lower limit is applied here.
                        PlayerUtils.setDarkMagic(player, 1, 1);

                        // Subtract 50 karma points from the player
                        VariableManager.setKarma(player, VariableManager.getKarma(player) - 50);

                        // Increase player XP
                        MaleficiumXpHandler.chanceBasedIncreaseXp(100, 60, 90, player);

                        // Apply effect to nearby players
                        level.m_6907_().forEach(p -> {
                            // The distance is compared squared, so 225 means 15 blocks from the
                            // wolf; the killer also gets the effect when within range.
                            if (p.m_20280_(dog) <= 225.0) { // Within 15 blocks (squared distance)
                                MobEffectInstance transitionEffect = 
                                        new MobEffectInstance(ModEffects.ORIGINAL_VAMPIRE_TRANSITION_EFFECT.get(), 12000, 0, false, false, true);

                                // A duration of 12000 ticks is ten minutes at 20 ticks per second,
                                // with amplifier 0. An empty curative list means no item,
                                // including the milk bucket that Forge uses by default, removes
                                // the effect.
                                transitionEffect.setCurativeItems(Collections.emptyList());

                                p.m_7292_(transitionEffect);

                                p.m_5661_(Component.m_237113_("§aYou are now in vampiric transition. Die to complete the process."), true);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Sums stack sizes rather than entities over every item entity whose stack matches, so one
     * entity holding 3 items covers a need of 3; an empty list gives 0.
     */
    private static int countDropped(List<ItemEntity> itemEntities, Predicate<ItemStack> matches) {
        return itemEntities.stream().map(ItemEntity::m_32055_).filter(matches).mapToInt(ItemStack::m_41613_).sum();
    }
}
