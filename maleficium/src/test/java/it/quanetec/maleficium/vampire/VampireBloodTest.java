/*
 * Tests blood bottling and drinking, the vampire transformation it causes, the creation ritual for
 * original vampires and species sync to the client. bottle fills an offhand bottle with an iron
 * dagger at a target, and drink uses the result and ticks. Effects, food, health and species are
 * then read through VariableManager. Refusals are checked as the last chat line with its
 * two-character prefix removed. OriginalVampireData decides whether a bottle's lineage still has
 * power; blood with no lineage, or with an unregistered one, gives "This blood has lost its
 * power."
 */
package it.quanetec.maleficium.vampire;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.data.OriginalVampireData;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.item.custom.BloodBottleItem;
import it.quanetec.maleficium.subroutine.VariableManager;
import it.quanetec.maleficium.subroutine.magic.SpellUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

class VampireBloodTest {
    private final Host host = Host.start();
    private final ServerLevel level = host.server().m_129783_();

    private ServerPlayer player(String name, String species) {
        // The level's m_8615_ value is set to 14000 before each join. The ritual tests overwrite
        // it afterwards.
        level.m_8615_(14000);
        ServerPlayer player = host.join(name, 0);
        VariableManager.setSpecies(species, player);
        return player;
    }

    private String last(ServerPlayer player) {
        List<String> shown = host.messages(player);
        // substring(2) removes a two-character prefix, such as a § colour code, so the result can
        // be compared with plain text.
        return shown.get(shown.size() - 1).substring(2);
    }

    private ItemStack bottle(ServerPlayer player, LivingEntity target) {
        // m_20260_ is true only around the interaction, which bottles the target's blood into the
        // offhand. The offhand stack is returned whether or not it changed.
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_DAGGER.get()));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42590_));
        player.m_5706_(target);
        player.m_20260_(false);
        return player.m_21206_();
    }

    private String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, lines, null);
        // Every § code is stripped with "§.", so the check compares plain text only.
        return lines.stream().map(c -> c.getString().replaceAll("§.", "")).toList().toString();
    }

    private void drink(ServerPlayer player, ItemStack blood) {
        player.m_21008_(InteractionHand.MAIN_HAND, blood);
        player.useItem(InteractionHand.MAIN_HAND);
        // The 33 ticks let the use finish before the caller checks food, effects or messages.
        host.tick(33);
    }

    @Test
    void aVampireBottlesAVillagersBloodAndDrinksIt() {
        ServerPlayer player = player("Hunter", "vampire");
        Villager villager = EntityType.f_20492_.m_20615_(level);
        level.m_7967_(villager);
        ItemStack blood = bottle(player, villager);
        assertEquals("[Vampires can drink this blood., Blood: Villager]", tooltip(blood));
        // Food values are zeroed first, so the 8 and 8.0F read back come from the villager blood
        // alone.
        player.m_36324_().m_38705_(0);
        player.m_36324_().m_38717_(0);
        drink(player, blood);
        assertEquals(8, player.m_36324_().m_38702_());
        assertEquals(8.0F, player.m_36324_().m_38722_());
        // The drink hands back the same empty bottle item that bottle() started from.
        assertEquals(Items.f_42590_, player.m_21205_().m_41720_());
    }

    @Test
    void daggerAndBottlesRefuseTheWrongBloodOrDrinker() {
        ServerPlayer donor = player("Donor", "human");
        // A human cannot bottle a zombie, so the plain bottle comes back unchanged.
        assertEquals(Items.f_42590_, bottle(donor, EntityType.f_20501_.m_20615_(level)).m_41720_());
        donor.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42590_));
        // Without m_20260_ set, touching the cow does not bottle anything.
        donor.m_5706_(EntityType.f_20557_.m_20615_(level));
        assertEquals(Items.f_42590_, donor.m_21206_().m_41720_());
        donor.m_20260_(true);
        donor.useItem(InteractionHand.MAIN_HAND);
        // Using the dagger with m_20260_ set bottles the user's own blood: health drops from 20 to
        // 18 and the bottle lands in inventory slot 1.
        assertEquals(18.0F, donor.m_21223_());
        ItemStack own = donor.m_150109_().f_35974_.get(1);
        assertEquals("Donor", BloodBottleItem.getBloodEntityName(own));
        donor.m_20260_(false);
        drink(donor, own);
        assertEquals("Only vampires can drink blood bottles.", last(donor));
        ServerPlayer vampire = player("Sipper", "vampire");
        drink(vampire, bottle(player("Kin", "vampire"), vampire));
        assertEquals("Vampires can't drink vampire blood.", last(vampire));
    }

    @Test
    void mortalsDrinkAnOriginalsBloodAndDieIntoVampires() {
        ServerPlayer elder = player("Elder", "original_vampire");
        // Registering the elder here is what gives its blood power over mortals.
        OriginalVampireData.get(level).addOriginalVampire(elder.m_20148_().toString());
        ServerPlayer fledgling = player("Fledgling", "human");
        ItemStack blood = bottle(fledgling, elder);
        // The bottle holds two, so the second drink can show the refusal.
        blood.m_41764_(2);
        assertEquals("[Mortals can drink this blood., Blood: Elder, Species: Original Vampire]", tooltip(blood));
        drink(fledgling, blood);
        // The effect is read as 17999 after the 33 ticks of drinking.
        assertEquals(17999, fledgling.m_21124_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()).m_19557_());
        assertTrue(fledgling.m_21023_(MobEffects.f_19605_));
        // The drinker's lineage is stored as the elder's UUID string.
        assertEquals(elder.m_20148_().toString(), VariableManager.getOriginalVampire(fledgling));
        drink(fledgling, blood);
        assertEquals("You already have vampire blood in your system.", last(fledgling));
        // 50 damage while the effect runs does not kill the player; instead health comes back at
        // 20 and the species becomes "vampire".
        fledgling.m_6469_(fledgling.m_269291_().m_269425_(), 50);
        assertTrue(fledgling.m_6084_());
        assertEquals(20.0F, fledgling.m_21223_());
        assertEquals("vampire", VariableManager.getSpecies(fledgling));

        ServerPlayer mortal = player("Late", "human");
        ServerPlayer orphan = player("Orphan", "vampire");
        drink(mortal, bottle(mortal, orphan));
        assertEquals("This blood has lost its power.", last(mortal));
        VariableManager.setOriginalVampire(orphan, UUID.randomUUID().toString());
        // Clearing the messages makes the next last() read the second refusal, not a leftover copy
        // of the first.
        mortal.shown.clear();
        drink(mortal, bottle(mortal, orphan));
        assertEquals("This blood has lost its power.", last(mortal));
        // Drinking powerless blood adds no vampire blood effect.
        assertFalse(mortal.m_21023_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()));
    }

    private ServerPlayer witch(String name) {
        ServerPlayer witch = host.join(name, 0);
        host.command(witch, "maleficium setmagic true");
        return witch;
    }

    private Wolf ritualSite(ServerPlayer witch) {
        // Three logs at y 3 with leaves above them, from x 0 to 2 along z 2, make up the ritual
        // structure.
        for (int i = 0; i < 3; i++) {
            level.m_46597_(new BlockPos(i, 3, 2), ModBlocks.WHITE_OAK_LOG.get().m_49966_());
            level.m_46597_(new BlockPos(i, 4, 2), ModBlocks.WHITE_OAK_LEAVES.get().m_49966_());
        }
        Wolf wolf = EntityType.f_20499_.m_20615_(level);
        // The wolf is passed the witch through m_21828_ before it is added to the level.
        wolf.m_21828_(witch);
        level.m_7967_(wolf);
        ItemStack villagerBlood = new ItemStack(ModItems.BLOOD_BOTTLE.get());
        BloodBottleItem.setBloodEntity(villagerBlood, EntityType.f_20492_.m_20615_(level));
        for (ItemStack stack : List.of(new ItemStack(Items.f_42525_, 3), new ItemStack(ModItems.CRUSHED_SUNFLOWER.get(), 3), villagerBlood)) {
            // The three offerings are dropped at (1, 0, 1), close enough to the wolf to be found
            // by the 5-block search used later.
            level.m_7967_(new ItemEntity(level, 1, 0, 1, stack));
        }
        return wolf;
    }

    private void kill(ServerPlayer witch, Wolf wolf) {
        // The 100 damage comes from a source tied to the witch.
        wolf.m_6469_(wolf.m_269291_().m_269333_(witch), 100);
    }

    @Test
    void creationRitualTurnsBystandersIntoOriginals() {
        ServerPlayer witch = witch("Crone");
        SpellUtils.grantSpellAchievement(witch, "vampirecreation");
        VariableManager.setMagicalEnergy(witch, 300);
        ServerPlayer bystander = player("Bystander", "human");
        level.m_8615_(18000);
        Wolf unfed = ritualSite(witch);
        List<ItemEntity> dropped = level.m_45976_(ItemEntity.class, unfed.m_20191_().m_82400_(5.0));
        // The blood bottle is removed from the first site, so its kill has everything but the
        // blood.
        dropped.stream().filter(item -> item.m_32055_().m_41720_() == ModItems.BLOOD_BOTTLE.get()).forEach(ItemEntity::m_146870_);
        kill(witch, unfed);
        // Without the blood nothing is used up: the 3 + 3 other items stay on the ground.
        assertEquals(6, dropped.stream().filter(item -> !item.m_213877_()).mapToInt(item -> item.m_32055_().m_41613_()).sum());
        kill(witch, ritualSite(witch));
        assertTrue(host.messages(witch).contains("§aYou have activated the vampire creation ritual."));
        // The complete ritual costs 250 energy, taking 300 down to 50.
        assertEquals(50, VariableManager.getMagicalEnergy(witch));
        assertTrue(bystander.m_21023_(ModEffects.ORIGINAL_VAMPIRE_TRANSITION_EFFECT.get()));
        // The bystander is moved into the level for Level.f_46429_ and still finishes the change,
        // so the change does not depend on staying in the ritual's level.
        bystander.setLevel(host.server().m_129880_(Level.f_46429_));
        host.tick(12000);
        assertTrue(bystander.m_6084_());
        assertEquals("original_vampire", VariableManager.getSpecies(bystander));
        ServerPlayer mortal = player("Thrall", "human");
        // The new original's blood turns a mortal without any addOriginalVampire call here, unlike
        // the elder in the earlier test.
        drink(mortal, bottle(mortal, bystander));
        assertTrue(mortal.m_21023_(ModEffects.VAMPIRE_BLOOD_EFFECT.get()));
    }

    @Test
    void theRitualNeedsTheSpellTheEnergyAndAFullMoonNight() {
        ServerPlayer witch = witch("Novice");
        level.m_8615_(18000);
        kill(witch, ritualSite(witch));
        // Checks happen in order: the spell first, then energy. This witch starts with no energy
        // set.
        assertEquals("You haven't learned this ritual yet!", last(witch));
        SpellUtils.grantSpellAchievement(witch, "vampirecreation");
        kill(witch, ritualSite(witch));
        assertEquals("You do not have enough magical energy to complete this ritual.", last(witch));
        VariableManager.setMagicalEnergy(witch, 300);
        // Time 18000 works in the test above, but 18000 + 24000 and 1000 must both give nothing.
        level.m_8615_(18000 + 24000);
        int shown = host.messages(witch).size();
        kill(witch, ritualSite(witch));
        level.m_8615_(1000);
        kill(witch, ritualSite(witch));
        // Failing these time checks sends no message at all, and the witch gets no transition
        // effect.
        assertEquals(shown, host.messages(witch).size());
        assertFalse(witch.m_21023_(ModEffects.ORIGINAL_VAMPIRE_TRANSITION_EFFECT.get()));
    }

    @Test
    void speciesReachesTheClientAndVampiresSeeNoAirBubbles() {
        ServerPlayer player = host.join("Synced", 0);
        host.tick(1);
        // A player who is not a vampire gets the air_level overlay drawn.
        assertTrue(host.client().drawnOverlays.stream().anyMatch(id -> id.m_135815_().equals("air_level")));
        assertEquals("vampire", synced(player, "vampire", new PlayerEvent.PlayerLoggedInEvent(player)));
        host.tick(1);
        // Once the client knows the player is a vampire, the next frame draws no air_level
        // overlay.
        assertFalse(host.client().drawnOverlays.stream().anyMatch(id -> id.m_135815_().equals("air_level")));
        assertEquals("original_vampire", synced(player, "original_vampire", new PlayerEvent.PlayerRespawnEvent(player, false)));
        assertEquals("human", synced(player, "human", new PlayerEvent.PlayerChangedDimensionEvent(player, Level.f_46428_, Level.f_46429_)));
    }

    // The server copy changes unsent; the event alone must carry it to the client.
    private String synced(ServerPlayer player, String species, PlayerEvent event) {
        player.getPersistentData().m_128359_(VariableManager.SPECIES_KEY, species);
        MinecraftForge.EVENT_BUS.post(event);
        return VariableManager.getSpecies(host.client().f_91074_);
    }
}
