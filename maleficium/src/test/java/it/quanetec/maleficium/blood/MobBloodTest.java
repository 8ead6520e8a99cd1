/*
 * Tests mob blood. A spawned mob gets a maximum from BloodRules, is filled to it, regains blood
 * over time, is synced to clients and is saved with the entity. The tests also change the two
 * inputs to the maximum, the config overrides list and the blood-exclusions JSON file, and restore
 * both in a finally block so later tests see the defaults. BloodDrainTest uses the static helpers
 * spawn, blood and lastSync through a static import.
 */
package it.quanetec.maleficium.blood;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.capability.blood.BloodCapability;
import it.quanetec.maleficium.capability.blood.BloodRules;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.network.packet.BloodSyncS2CPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import standin.Host;

class MobBloodTest {
    private final Host host = Host.start();

    /**
     * Creates the mob in the server level, places it at (1, 0, 0) and adds it to the level so it
     * is ticked with it.
     */
    static <T extends Mob> T spawn(Host host, EntityType<T> type) {
        ServerLevel level = host.server().m_129783_();
        T mob = type.m_20615_(level);
        mob.m_6034_(1, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    static BloodCapability blood(Mob mob) {
        // Gives null when the capability is absent, so a later call fails with a
        // NullPointerException rather than an assertion message.
        return BloodCapability.getBloodCapability(mob).orElse(null);
    }

    // The last blood sync the client got for this mob: blood, max.
    static float[] lastSync(Mob mob) {
        List<Object> sent = ModMessages.PACKET_HANDLER.sentToClient;
        // Walks the recorded packets from newest to oldest. It re-encodes each blood packet and
        // reads back an int id followed by two floats, and returns the first whose id matches the
        // mob, or null if none does.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (!(sent.get(i) instanceof BloodSyncS2CPacket packet)) continue;
            FriendlyByteBuf buf = new FriendlyByteBuf();
            packet.toBytes(buf);
            if (buf.readInt() == mob.m_19879_()) return new float[]{buf.readFloat(), buf.readFloat()};
        }
        return null;
    }

    private static void writeExclusions(String json) throws Exception {
        Path file = FMLPaths.CONFIGDIR.get().resolve("maleficium/blood-exclusions.json");
        // The modified time is set one second past its old value, so each write counts as newer
        // even if it lands within the same clock tick.
        FileTime before = Files.getLastModifiedTime(file);
        Files.writeString(file, json);
        Files.setLastModifiedTime(file, FileTime.fromMillis(before.toMillis() + 1000));
    }

    @Test
    void mobBloodIsFilledRegainedSyncedAndSaved() {
        host.join("Watcher", 0);
        Cow cow = spawn(host, EntityType.f_20557_);
        host.tick(1);
        assertEquals(9f, blood(cow).getMaxBlood());
        assertArrayEquals(new float[]{9f, 9f}, lastSync(cow));
        blood(cow).setBlood(4f);
        // The next tick brings the count to 1200, where 1 blood is regained: 4 becomes 5 and a new
        // sync is sent.
        cow.f_19797_ = 1199;
        host.tick(1);
        assertEquals(5f, blood(cow).getBlood());
        assertArrayEquals(new float[]{5f, 9f}, lastSync(cow));
        // A fresh cow given the first cow's saved tag keeps 5 of 9, so both blood and maximum are
        // written to the entity's data.
        Cow loaded = EntityType.f_20557_.m_20615_(host.server().m_129783_());
        loaded.m_20258_(cow.m_20240_(new CompoundTag()));
        assertEquals(5f, blood(loaded).getBlood());
        assertEquals(9f, blood(loaded).getMaxBlood());
    }

    @Test
    void bandsOverridesAndExclusionsDecideTheMaximum() throws Exception {
        host.join("Counter", 0);
        Cow cow = spawn(host, EntityType.f_20557_);
        host.tick(1);
        // Each type gets its own maximum from BloodRules, with 0 meaning no blood; players can
        // never hold mob blood.
        assertEquals(18f, BloodRules.computeMaxBlood(spawn(host, EntityType.f_20492_)));
        assertEquals(8f, BloodRules.computeMaxBlood(spawn(host, EntityType.f_20499_)));
        assertEquals(0f, BloodRules.computeMaxBlood(spawn(host, EntityType.f_20501_)));
        assertFalse(BloodRules.canHaveBlood(host.join("Someone", 0)));
        // Before any write from this test, the exclusions file exists with an empty list.
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("maleficium/blood-exclusions.json")).contains("\"excluded\": []"));
        try {
            // The "nonsense" entry is skipped and the cow entry raises its maximum to 18. At the
            // next recompute tick, 200, the held 4.5 becomes 9, the same half of the new maximum.
            MaleficiumCommonConfigs.MOB_MAX_BLOOD_OVERRIDES.set(List.of("nonsense", "minecraft:cow=18"));
            blood(cow).setBlood(4.5f);
            cow.f_19797_ = 199;
            host.tick(1);
            assertEquals(18f, blood(cow).getMaxBlood());
            assertEquals(9f, blood(cow).getBlood());
            // An override of 0 is enough to make the cow unable to hold blood.
            MaleficiumCommonConfigs.MOB_MAX_BLOOD_OVERRIDES.set(List.of("minecraft:cow=0"));
            assertFalse(BloodRules.canHaveBlood(cow));
            MaleficiumCommonConfigs.MOB_MAX_BLOOD_OVERRIDES.set(List.of("minecraft:cow=18"));
            // The "#note" entry sits next to the cow id; after the recompute at tick 400 the
            // exclusion wins over the override of 18, leaving maximum and blood at 0.
            writeExclusions("{\"excluded\": [\"#note\", \"minecraft:cow\"]}");
            cow.f_19797_ = 399;
            host.tick(1);
            assertEquals(0f, blood(cow).getMaxBlood());
            assertEquals(0f, blood(cow).getBlood());
        } finally {
            // Restores both shared inputs even if an assertion fails, after which the cow can hold
            // blood again.
            MaleficiumCommonConfigs.MOB_MAX_BLOOD_OVERRIDES.set(List.of());
            writeExclusions("{\"excluded\": []}");
        }
        assertTrue(BloodRules.canHaveBlood(cow));
    }
}
