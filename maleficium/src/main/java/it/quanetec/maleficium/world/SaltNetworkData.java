/*
 * Keeps barrier state per network UUID in four maps: current health, max health, mode string and
 * owner. get returns the level's saved instance on the server, built from load or empty. Every
 * setter, damage and removeNetwork make the same inherited call after changing the maps. The save
 * method writes each network that has a health entry as a compound in a "networks" list, which
 * load reads back.
 */
package it.quanetec.maleficium.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class SaltNetworkData extends SavedData {
    private static final String DATA_NAME = "maleficium_salt_networks";

    private final Map<UUID, Integer> networkHealth = new HashMap<>();
    private final Map<UUID, Integer> networkMaxHealth = new HashMap<>();
    private final Map<UUID, String> networkType = new HashMap<>();
    private final Map<UUID, UUID> networkOwner = new HashMap<>();

    public static SaltNetworkData get(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            return serverLevel.m_8895_().m_164861_(
                    SaltNetworkData::load,
                    SaltNetworkData::new,
                    DATA_NAME
            );
        }
        // Off a server level, a fresh unsaved instance is returned, so changes made through it are
        // not kept between calls.
        return new SaltNetworkData();
    }

    public int getHealth(UUID networkId) {
        return networkHealth.getOrDefault(networkId, 0);
    }

    public int getMaxHealth(UUID networkId) {
        return networkMaxHealth.getOrDefault(networkId, 0);
    }

    public String getType(UUID networkId) {
        // Unknown ids read as mode "VAMPIRE" and as 0 for both health values, which callers treat
        // as no network.
        return networkType.getOrDefault(networkId, "VAMPIRE");
    }

    public UUID getOwner(UUID networkId) {
        return networkOwner.get(networkId);
    }

    public void setHealth(UUID networkId, int health, int maxHealth) {
        networkHealth.put(networkId, health);
        networkMaxHealth.put(networkId, maxHealth);
        m_77762_();
    }

    public void setType(UUID networkId, String type) {
        networkType.put(networkId, type);
        m_77762_();
    }

    public void setOwner(UUID networkId, UUID owner) {
        // A null owner is ignored, so an owner can only be cleared through removeNetwork.
        if (owner != null) {
            networkOwner.put(networkId, owner);
            m_77762_();
        }
    }

    /**
     * Only known ids change. Health is floored at 0 and max health stays, so 10 health hit for 25
     * becomes 0.
     */
    public void damage(UUID networkId, int amount) {
        if (networkHealth.containsKey(networkId)) {
            int current = networkHealth.get(networkId);
            int newHealth = Math.max(0, current - amount);
            networkHealth.put(networkId, newHealth);
            m_77762_();
        }
    }

    public void removeNetwork(UUID networkId) {
        networkHealth.remove(networkId);
        networkMaxHealth.remove(networkId);
        networkType.remove(networkId);
        networkOwner.remove(networkId);
        m_77762_();
    }

    public static SaltNetworkData load(CompoundTag tag) {
        SaltNetworkData data = new SaltNetworkData();
        // Each list element is cast to CompoundTag. A missing type falls back to "VAMPIRE", and an
        // owner is stored only when the owner check passes.
        ListTag list = tag.m_128437_("networks", 10);
        for (Tag t : list) {
            CompoundTag networkTag = (CompoundTag) t;
            UUID id = networkTag.m_128342_("id");
            int health = networkTag.m_128451_("health");
            int maxHealth = networkTag.m_128451_("maxHealth");
            String type = networkTag.m_128441_("type") ? networkTag.m_128461_("type") : "VAMPIRE";

            data.networkHealth.put(id, health);
            data.networkMaxHealth.put(id, maxHealth);
            data.networkType.put(id, type);
            if (networkTag.m_128403_("owner")) {
                data.networkOwner.put(id, networkTag.m_128342_("owner"));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // Networks are written from the health map's keys, so an id that has only a type or owner
        // entry is not saved.
        for (Map.Entry<UUID, Integer> entry : networkHealth.entrySet()) {
            CompoundTag networkTag = new CompoundTag();
            networkTag.m_128362_("id", entry.getKey());
            networkTag.m_128405_("health", entry.getValue());
            networkTag.m_128405_("maxHealth", networkMaxHealth.getOrDefault(entry.getKey(), 0));
            networkTag.m_128359_("type", networkType.getOrDefault(entry.getKey(), "VAMPIRE"));
            UUID owner = networkOwner.get(entry.getKey());
            if (owner != null) {
                networkTag.m_128362_("owner", owner);
            }
            list.add(networkTag);
        }
        tag.m_128365_("networks", list);
        return tag;
    }
}
