/*
 * Tests the daylight ring with MCA villagers and Curios. A vampire villager takes the ring as a
 * gift unless its inventory is full, and a vampire villager or player that carries one does not
 * burn in daylight. Villagers are spawned at (0, 64, 0) with a species set through
 * VariableManager, and the sun tests set the time to 1000 and then tick once.
 */
package it.quanetec.maleficium.compat;

import static org.junit.jupiter.api.Assertions.*;

import forge.net.mca.entity.EntitiesMCA;
import forge.net.mca.entity.VillagerEntityMCA;
import it.quanetec.maleficium.compat.mca.DaylightRingCuriosMCAItem;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.subroutine.VariableManager;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

class DaylightRingTest {
    private final Host host = Host.start();
    private final ServerLevel level = host.server().m_129783_();

    private VillagerEntityMCA villager(String species) {
        VillagerEntityMCA v = EntitiesMCA.FEMALE_VILLAGER.m_20615_(level);
        v.m_6034_(0, 64, 0);
        level.m_7967_(v);
        VariableManager.setSpecies(species, v);
        return v;
    }

    private String last(ServerPlayer player) {
        List<String> shown = host.messages(player);
        return shown.get(shown.size() - 1);
    }

    @Test
    void villagerThanksForTheRingOrRefusesWhenFull() {
        // With MCA present, the registered ring is the MCA-aware subclass.
        assertInstanceOf(DaylightRingCuriosMCAItem.class, ModItems.DAYLIGHT_RING.get());
        ServerPlayer player = host.join("Giver", 0);
        VillagerEntityMCA v = villager("vampire");
        // The giver holds 2 rings; one gift moves one into villager slot 0, leaves 1 in hand, and
        // makes the thank-you line the latest message.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DAYLIGHT_RING.get(), 2));
        v.getRelationships().giveGift(player);
        assertTrue(v.m_35311_().m_8020_(0).m_150930_(ModItems.DAYLIGHT_RING.get()));
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(last(player).endsWith("This ring will shield me from the sun. Thank you."), last(player));
        // Filling every slot after the first with 64 items leaves no room, so the second gift is
        // refused with the full-inventory key and the player keeps the ring.
        for (int i = 1; i < v.m_35311_().m_6643_(); i++) v.m_35311_().m_6836_(i, new ItemStack(Items.f_41999_, 64));
        v.getRelationships().giveGift(player);
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(last(player).endsWith("villager.inventory.full"), last(player));
    }

    @Test
    void villagersHoldingOrStoringARingDoNotBurn() {
        level.m_8615_(1000);
        // Only bare burns: a ring in hand or in the villager inventory protects, and the hybrid
        // has no ring yet does not burn either.
        VillagerEntityMCA bare = villager("vampire"), holding = villager("vampire"), storing = villager("original_vampire"), hybrid = villager("hybrid");
        holding.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DAYLIGHT_RING.get()));
        storing.m_35311_().m_19173_(new ItemStack(ModItems.DAYLIGHT_RING.get()));
        host.tick(1);
        assertTrue(bare.m_6060_());
        assertFalse(holding.m_6060_() || storing.m_6060_() || hybrid.m_6060_());
    }

    @Test
    void ringInACuriosSlotKeepsAVampirePlayerFromBurning() {
        level.m_8615_(1000);
        ServerPlayer bare = host.join("Bare", 0), ringed = host.join("Ringed", 0);
        VariableManager.setSpecies("vampire", bare);
        VariableManager.setSpecies("vampire", ringed);
        // The ring goes into Curios slot "ring" at index 0, and only that player escapes burning.
        CuriosApi.getCuriosHelper().getCuriosHandler(ringed).ifPresent(h -> h.setEquippedCurio("ring", 0, new ItemStack(ModItems.DAYLIGHT_RING.get())));
        host.tick(1);
        assertTrue(bare.m_6060_());
        assertFalse(ringed.m_6060_());
    }
}
