/*
 * Starts the Host and checks in one pass that the mod's blocks, items, effect, block entity and
 * sound are registered under the "maleficium" namespace. It also checks that a joined player can
 * run the level command, and that a species packet sent to the client lands in the client player's
 * persistent data.
 */
package it.quanetec.maleficium;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.entity.ModBlockEntities;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.EntitySpeciesSyncS2CPacket;
import it.quanetec.maleficium.sound.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoadingTest {
    @Test
    void hostLoadsTheModWithItsRegistriesCommandsAndPackets() {
        Host host = Host.start();
        assertEquals(new ResourceLocation("maleficium", "coffin"), ForgeRegistries.BLOCKS.getKey(ModBlocks.COFFIN.get()));
        assertEquals(new ResourceLocation("maleficium", "salt_wire"), ForgeRegistries.BLOCKS.getKey(ModBlocks.SALT_WIRE.get()));
        assertEquals(new ResourceLocation("maleficium", "blood_bottle"), ForgeRegistries.ITEMS.getKey(ModItems.BLOOD_BOTTLE.get()));
        assertEquals(new ResourceLocation("maleficium", "daylight_ring"), ForgeRegistries.ITEMS.getKey(ModItems.DAYLIGHT_RING.get()));
        assertEquals(new ResourceLocation("maleficium", "vampire_broken_neck"),
                ForgeRegistries.MOB_EFFECTS.getKey(ModEffects.VAMPIRE_BROKEN_NECK_EFFECT.get()));
        assertNotNull(ModBlockEntities.SALT_BLOCK_ENTITY.get());
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getKey(ModSounds.A_THOUSAND_YEARS.get()));
        // A lower bound rather than an exact count, so more blocks still pass.
        assertTrue(ModBlocks.BLOCKS.getEntries().size() >= 9);
        var player = host.join("Loader", 0);
        // A result of 1 is taken as success; the player joins at permission level 0, so the level
        // command needs no operator rights.
        assertEquals(1, host.command(player, "maleficium level"));
        // A packet travels through the registered channel: the species reaches the client's copy.
        ModMessages.sendToClient(new EntitySpeciesSyncS2CPacket(player.m_19879_(), "vampire"), player);
        // The key matches VariableManager.SPECIES_KEY, so the client stores the species where
        // getSpecies reads it.
        assertEquals("vampire", host.client().f_91074_.getPersistentData().m_128461_("maleficium:species"));
    }
}
